// Shrunk Compose ui: i = ComposeUiNode.Companion, internal in compose-ui, so internal here too (b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals,
// e = SetMeasurePolicy, f = SetCompositeKeyHash); f_2.i = currentValueOf.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package y0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object i {
    @JvmField internal val b = ComposeUiNode.Constructor
    @JvmField internal val c = ComposeUiNode.SetModifier
    @JvmField internal val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val e = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val f = ComposeUiNode.SetCompositeKeyHash
}

object f_2 {
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
