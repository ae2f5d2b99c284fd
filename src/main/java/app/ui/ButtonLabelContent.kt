/*
 * Supplies a three-argument composable body that picks a string resource id from variant and reads
 * the composer and the change flags from the second and third arguments. Unless the call can be
 * skipped, it passes the looked-up string to c1_2.b.
 */
package app.ui

import L.c1_2
import androidx.compose.runtime.Composer

class ButtonLabelContent(@JvmField val variant: Int) : (Any, Any, Any) -> Any {
    override fun invoke(p: Any, q: Any, r: Any): Any {
        // 2131624088 is the default: variant 0 picks 2131624085, variant 2 picks 2131624089, and
        // variants 1, 3 or any other value keep the default.
        var label = 2131624088
        val variant = this.variant
        if (variant == 0) {
            label = 2131624085
        } else if (variant == 1) {
            label = 2131624088
        } else if (variant == 2) {
            label = 2131624089
        } else if (variant == 3) {
            label = 2131624088
        }
        val composer = q as Composer
        val flags = (r as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((flags and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = e3.a_2.e0(label, composer)
            c1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    companion object {
        @JvmField
        val VARIANT_0 = ButtonLabelContent(0)
        @JvmField
        val VARIANT_1 = ButtonLabelContent(1)
        @JvmField
        val VARIANT_2 = ButtonLabelContent(2)
        @JvmField
        val VARIANT_3 = ButtonLabelContent(3)
    }
}
