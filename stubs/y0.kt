// Stands for compose-ui's node package (androidx.compose.ui.node): f_2.i = currentValueOf.
// Only what app.profile.ProfileHolder uses.
package y0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object f_2 {
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
