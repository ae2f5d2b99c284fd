// Shrunk Compose ui: i = ComposeUiNode.Companion, internal in compose-ui, so internal here too (b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals,
// e = SetMeasurePolicy, f = SetCompositeKeyHash).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package y0

import androidx.compose.ui.node.ComposeUiNode

object i {
    @JvmField internal val b = ComposeUiNode.Constructor
    @JvmField internal val c = ComposeUiNode.SetModifier
    @JvmField internal val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val e = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val f = ComposeUiNode.SetCompositeKeyHash
}
