/*
 * Supplies four composable bodies selected by variant, each taking a Composer and a change-flags
 * Int and returning Unit. Variants 0 and 2 pass one resource string with the titleLarge style.
 * Variant 1 emits a layout node holding two strings, and every other variant passes one string
 * with a 4.dp top padding. Each branch first checks whether the whole group can be skipped, and
 * the companion's four shared instances cover variants 0 to 3.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import L.X_2
import L.c1_2
import L.m1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.T0
import x.r_2

class ContentPanel(@JvmField val variant: Int) : (Any, Any) -> Any {
    override fun invoke(p: Any, q: Any): Any {
        val returnValue = Unit
        val variant = this.variant
        val composer = p as Composer
        val flags = (q as Number).toInt()
        // Only the low two bits decide skipping. Flags 6 gives 6 and 3 = 2, so with
        // composer.skipping true the body is skipped, while flags 7 gives 3 and always runs the
        // body.
        val lowBits = 3 and flags
        when (variant) {
            0 -> {
                if (lowBits == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    c1_2.b(e3.a_2.e0(2131624092, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(m1_2.a).titleLarge, composer, 0, 0, 65534)
                }
                return returnValue
            }
            1 -> {
                if (lowBits == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 8.dp spacing and Alignment.Start go into the measure policy that is
                    // later set on the node.
                    val spacing = Arrangement.spacedBy(8.dp)
                    val fill = Modifier.fillMaxWidth()
                    val measurePolicy = r_2.a(spacing, Alignment.Start, composer, 6)
                    // The key hash, the local map and the materialized modifier are all read
                    // before startNode() and are applied only after the node is created or reused.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(fill)
                    val factory = y0.i.b
                    // Emit the column node holding the two texts
                    if (composer.applier !is Applier<*>) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    // A new node comes from factory only while inserting. On recomposition
                    // useNode() keeps the existing node, and the same values are passed again
                    // through O.d_2.T.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    O.d_2.T(composer, measurePolicy, y0.i.e)
                    O.d_2.T(composer, locals, y0.i.d)
                    val setKeyHash = y0.i.f
                    // keyHash was read before startNode(); T0.l runs when inserting or rememberedValue() no longer
                    // matches it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        T0.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    O.d_2.T(composer, modifier, y0.i.c)
                    val title = e3.a_2.e0(2131624091, composer)
                    val typographyLocal = m1_2.a
                    c1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(typographyLocal).bodyMedium, composer, 0, 0, 65534)
                    val text = e3.a_2.e0(2131624090, composer)
                    val textStyle0 = composer.consume(typographyLocal).bodySmall
                    // The onSurfaceVariant color from composer.consume(X_2.a) is passed as its raw
                    // value converted with toLong(), which keeps the bits of the unsigned value.
                    // The mask 65530 replaces the 65534 used for the first string.
                    c1_2.b(text, null, composer.consume(X_2.a).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle0, composer, 0, 0, 65530)
                    // Pairs with the startNode() above, so both texts must be emitted before this call.
                    composer.endNode()
                }
                return returnValue
            }
            2 -> {
                if (lowBits == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    c1_2.b(e3.a_2.e0(2131624087, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(m1_2.a).titleLarge, composer, 0, 0, 65534)
                }
                return returnValue
            }
            else -> {
                if (lowBits == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = e3.a_2.e0(2131624086, composer)
                    val textStyle = composer.consume(m1_2.a).bodyMedium
                    c1_2.b(text, Modifier.padding(top = 4.dp), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0x30, 0x0, 65532)
                }
                return returnValue
            }
        }
    }

    companion object {
        @JvmField
        val VARIANT_0 = ContentPanel(0)
        @JvmField
        val VARIANT_1 = ContentPanel(1)
        @JvmField
        val VARIANT_2 = ContentPanel(2)
        @JvmField
        val VARIANT_3 = ContentPanel(3)
    }
}
