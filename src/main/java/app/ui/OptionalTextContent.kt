/*
 * Supplies three-argument composable text bodies selected by variant, reading the composer from
 * the second argument and the change flags from the third; the first argument is unused. Variant 0
 * falls back to a resource string when text is null. Variant 1 passes text centered with the
 * titleMedium style, and every other variant passes text as given.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import L.c1_2
import L.m1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign

class OptionalTextContent(@JvmField val text: String?, @JvmField val variant: Int) : (Any, Any, Any) -> Any {
    override fun invoke(p: Any, q: Any, r: Any): Any {
        val optionalText = text
        val composer = q as Composer
        val flags = (r as Number).toInt()
        when (variant) {
            0 -> {
                // Skipping needs bit 0x10 set and bit 0x01 clear. Flags 0x30 gives 0x10 and can
                // skip, while flags 0x11 stays 0x11 and always runs.
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // startReplaceGroup(-581227047) and endReplaceGroup() bracket the fallback lookup and run on every
                    // non-skipped call, whether or not text is null.
                    composer.startReplaceGroup(-581227047)
                    // Fall back to the default label when no text was given
                    val bodyText = if (optionalText != null) optionalText else e3.a_2.e0(2131624082, composer)
                    composer.endReplaceGroup()
                    c1_2.b(bodyText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In variants 1 and 2 text is passed straight through, so a null text reaches
                    // c1_2.b without the fallback that variant 0 applies.
                    val textStyle = composer.consume(m1_2.a).titleMedium
                    val alignment = TextAlign.Center
                    c1_2.b(optionalText, null, 0L, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65022)
                }
            }
            else -> {
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    c1_2.b(optionalText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        return Unit
    }
}
