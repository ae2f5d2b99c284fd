// A Compose ui helper the shrinker merged here: T0.l = set the node's composite key hash
// (remember the hash, then apply SetCompositeKeyHash).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object T0 {
    internal fun l(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
