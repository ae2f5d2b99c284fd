package app.ui

import L.c1_2
import L.l1_2
import L.m1_2
import O.q_2

class OptionalTextContent(@JvmField val text: String?, @JvmField val variant: Int) : n4.f_2 {
    override fun a(p: Any, q: Any, r: Any): Any {
        // Nullable; only variant 0 replaces null with a default, while variant 1 and the rest pass
        // it through unchanged.
        val optionalText = text
        val selection = q as q_2
        val flags = (r as Number).toInt()
        when (variant) {
            0 -> {
                if ((flags and 0x11) == 0x10 && selection.y()) {
                    selection.N()
                } else {
                    // S(-581227047) and q(false) bracket the fallback lookup and run on every
                    // non-skipped call, whether or not text is null.
                    selection.S(-581227047)
                    // Fall back to the default label when no text was given
                    val bodyText = if (optionalText != null) optionalText else e3.a_2.e0(2131624082, selection)
                    selection.q(false)
                    c1_2.b(bodyText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, selection, 0, 0, 131070)
                }
            }
            1 -> {
                if ((flags and 0x11) == 0x10 && selection.y()) {
                    selection.N()
                } else {
                    val textStyle = (selection.l(m1_2.a) as l1_2).h
                    val alignment = Q0.f_2(3)
                    // 65022 clears bit 9 (0x200) for the alignment given as tenth argument, and
                    // bit 16 for the style.
                    c1_2.b(optionalText, null, 0L, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, textStyle, selection, 0, 0, 65022)
                }
            }
            else -> {
                if ((flags and 0x11) == 0x10 && selection.y()) {
                    selection.N()
                } else {
                    c1_2.b(optionalText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, selection, 0, 0, 131070)
                }
            }
        }
        return a4.z_2.a
    }
}
