/*
 * Supplies two composable bodies selected by variant. Variant 0 emits a row node holding a cached
 * outlined icon, then a column node of two resource strings, then a call to K0_2.g that receives
 * primary as its click action and a label built from secondary. Every other variant hands both
 * fields to BottomNavBar kind 0 inside D0_2.a. The row and the column follow the same node
 * sequence: read the key hash, locals and modifier, start or reuse a node, pass each value through
 * O.d_2.T, then end the node. Node ends must mirror node starts, so the column closes before the
 * button and the row closes last.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import L.D0_2
import L.K0_2
import L.c1_2
import L.m1_2
import L.n0_2
import O.Y0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.T0
import x.N_2
import x.P_2
import x.r_2

/**
 * What primary and secondary hold depends on variant: variant 0 casts them to () -> Unit and String?,
 * others to NavDestination? and NavHostController; a mismatch throws ClassCastException.
 */
class NotificationBellContent(@JvmField val primary: Any?, @JvmField val variant: Int, @JvmField val secondary: Any?) : (Any, Any) -> Any {
    /**
     * p must be the Composer and q a Number holding the change flags; anything else fails the
     * casts below before any branch runs.
     */
    override fun invoke(p: Any, q: Any): Any {
        val returnValue = Unit
        val second = this.secondary
        val first = this.primary
        val composer = p as Composer
        val flags = (q as Number).toInt()
        when (variant) {
            0 -> {
                // With flags 2 and composer.skipping true the whole row is skipped; flags 3 has
                // low bits 3 and always rebuilds the row.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    // fillMaxWidth comes first, then padding(16.dp, spacing.dp), which is 16.dp
                    // horizontal and 12.dp vertical padding.
                    val fill = Modifier.fillMaxWidth()
                    val spacing = 12f
                    // The same 12f is passed here and to Arrangement.spacedBy for the row policy, so changing
                    // spacing changes both.
                    val rowModifier = fill.padding(16.dp, spacing.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = N_2.a(Arrangement.spacedBy(spacing.dp), verticalAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val factory = y0.i.b
                    // hasApplier is computed once and reused for the column node, since both nodes
                    // are emitted through the same composer.
                    val hasApplier = composer.applier is Applier<*>
                    // Row: icon, text column, then the action button
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = y0.i.e
                    O.d_2.T(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = y0.i.d
                    O.d_2.T(composer, rowLocals, setLocals)
                    val setKeyHash = y0.i.f
                    // The key hash is handed to T0.l on first insertion, or when the remembered
                    // value differs from rowKeyHash; otherwise T0.l is not called.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        T0.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = y0.i.c
                    O.d_2.T(composer, rowMaterialized, setModifier)
                    val rowScope = P_2.a
                    // a.a_2.c_3 is shared by every instance, so once any call has stored the icon,
                    // all later calls reuse it without rebuilding, whatever their primary or
                    // secondary.
                    var icon = a.a_2.c_3
                    // Build the outlined notifications-off icon once and cache it
                    if (icon == null) {
                        val builder = n0.d_2("Outlined.NotificationsOff", false)
                        val fillBrush = SolidColor(Color.Black)
                        val path = Y0_2(3)
                        path.h(12.0f, 22.0f)
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.e(-4.0f)
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.b()
                        path.h(12.0f, 6.5f)
                        path.d(2.49f, 0.0f, 4.0f, 2.02f, 4.0f, 4.5f)
                        path.j(0.1f)
                        path.g(2.0f, 2.0f)
                        path.f(18.0f, 11.0f)
                        path.d(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
                        path.f(13.5f, 4.0f)
                        path.d(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                        path.i(-1.5f, 0.67f, -1.5f, 1.5f)
                        path.j(0.68f)
                        path.d(-0.24f, 0.06f, -0.47f, 0.15f, -0.69f, 0.23f)
                        path.g(1.64f, 1.64f)
                        path.d(0.18f, -0.02f, 0.36f, -0.05f, 0.55f, -0.05f)
                        path.b()
                        path.h(5.41f, 3.35f)
                        path.f(4.0f, 4.76f)
                        path.g(2.81f, 2.81f)
                        path.c(6.29f, 8.57f, 6.0f, 9.74f, 6.0f, 11.0f)
                        path.j(5.0f)
                        path.g(-2.0f, 2.0f)
                        path.j(1.0f)
                        path.e(14.24f)
                        path.g(1.74f, 1.74f)
                        path.g(1.41f, -1.41f)
                        path.f(5.41f, 3.35f)
                        path.b()
                        path.h(16.0f, 17.0f)
                        path.f(8.0f, 17.0f)
                        path.j(-6.0f)
                        path.d(0.0f, -0.68f, 0.12f, -1.32f, 0.34f, -1.9f)
                        path.f(16.0f, 16.76f)
                        path.f(16.0f, 17.0f)
                        path.b()
                        // The collected path data in path.s and the black SolidColor brush are
                        // handed to the builder in one call, and builder.b() then yields the value
                        // stored in the cache.
                        n0.d_2.a(builder, path.s, fillBrush)
                        icon = builder.b()
                        a.a_2.c_3 = icon
                    }
                    n0_2.a(icon, null, null, 0L, composer, 48)
                    // P_2.a combines rowScope, the bare Modifier companion and 1.0f into the
                    // column's modifier, so the column starts without the row's padding or
                    // fillMaxWidth.
                    val columnModifier = P_2.a(rowScope, modifierCompanion, 1.0f)
                    // Passes 0 where the row passes 54, and Arrangement.Top instead of a value built from
                    // 12f.
                    val columnPolicy = r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    // The column reuses factory and the three y0.i values read for the row, so
                    // both nodes are set up through the same setters.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    O.d_2.T(composer, columnPolicy, setMeasurePolicy)
                    O.d_2.T(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        T0.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    O.d_2.T(composer, columnMaterialized, setModifier)
                    val title = e3.a_2.e0(2131624084, composer)
                    val typographyLocal = m1_2.a
                    // Both strings use the typography value consumed from m1_2.a: the title takes
                    // titleSmall and the second line takes bodySmall.
                    c1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(typographyLocal).titleSmall, composer, 0, 0, 65534)
                    c1_2.b(e3.a_2.e0(2131624083, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(typographyLocal).bodySmall, composer, 0, 0, 65534)
                    // This endNode() pairs with the column's startNode(), so the button below is added after
                    // the column inside the row; the next endNode() pairs with the row's startNode().
                    composer.endNode()
                    // secondary is cast to String? and wrapped in OptionalTextContent variant 0,
                    // which falls back to resource 2131624082 when it is null. The key 1969080386
                    // identifies this lambda to composableLambda.
                    val buttonLabel = composableLambda(composer, 1969080386, true, OptionalTextContent(second as String?, 0))
                    // primary is cast to () -> Unit and passed first to K0_2.g, with buttonLabel
                    // as the tenth argument.
                    K0_2.g(first as () -> Unit, null, false, null, null, null, null, null, null, buttonLabel, composer, 805306368)
                    composer.endNode()
                }
                return returnValue
            }
            else -> {
                // Any variant other than 0 takes this branch. second is cast to the non-null
                // NavHostController, so a null secondary fails here, while first may be null.
                if ((3 and flags) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both fields go on to BottomNavBar kind 0 under different casts than the
                    // row branch.
                    D0_2.a(null, 0L, 0L, 0.0f, null, composableLambda(composer, 166135312, true, app.navigation.BottomNavBar(first as NavDestination?, 0, second as NavHostController)), composer, 196_608)
                }
                return returnValue
            }
        }
    }
}
