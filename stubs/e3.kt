// Shrunk Compose ui: a_2.e0 = stringResource.
package e3

import O.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object a_2 {
    fun e0(id: Int, composer: Composer): String {
        lateinit var text: String
        composer.call { text = stringResource(id) }
        return text
    }
}
