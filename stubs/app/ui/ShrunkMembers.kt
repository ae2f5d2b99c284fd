// Renamed members of Composer (O.q_2), Typography (L.l1_2) and ColorScheme (L.V_2) as the app.ui lambdas call them.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Color

fun Composer.y() = skipping
fun Composer.N() = skipToGroupEnd()
fun Composer.W() = startNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.f0() = useNode()
fun Composer.I() = rememberedValue()
fun Composer.n() = currentCompositionLocalMap
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.S(key: Int) = startReplaceGroup(key)
fun <T> Composer.l(local: CompositionLocal<T>) = consume(local)
val Composer.O_3 get() = inserting
val Composer.P_3 get() = compoundKeyHash
val Composer.a_3 get() = applier

val Typography.g get() = titleLarge
val Typography.h get() = titleMedium
val Typography.i_2 get() = titleSmall
val Typography.k get() = bodyMedium
val Typography.l get() = bodySmall
val ColorScheme.s get() = onSurfaceVariant.value.toLong()

val Color.Companion.b get() = Black
