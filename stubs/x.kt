// Shrunk foundation-layout: N_2.a = rowMeasurePolicy, r_2.a = columnMeasurePolicy,
// P_2 = RowScopeInstance (a(scope, modifier, w) = weight).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")
package x

import O.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object N_2 {
    /**
     * changed is ignored in this stub.
     */
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        composer.call { policy = rowMeasurePolicy(arrangement, alignment) }
        return policy
    }
}

object r_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        composer.call { policy = columnMeasurePolicy(arrangement, alignment) }
        return policy
    }
}

object P_2 {
    @JvmField val a: RowScope = RowScopeInstance
    /**
     * fill stays at its default of true, so the child always takes its full weighted share.
     */
    fun a(scope: RowScope, modifier: Modifier, weight: Float) = with(scope) { modifier.weight(weight) }
}
