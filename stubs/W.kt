// Shrunk Compose runtime: f_2.b(key, block, composer) = rememberComposableLambda / composableLambda (tracked).
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

object f_2 {
    fun b(key: Int, block: Any, composer: Composer) = composableLambda(composer, key, true, block)
}
