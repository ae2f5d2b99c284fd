// Shrunk Compose runtime (and ui-graphics' PathBuilder): d_2 = runtime statics, Y0_2 = PathBuilder,
// k0_2 = MutableState, Z0_2 = State, d_2.M = mutableStateOf, X_2.w = structuralEqualityPolicy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package O

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode

typealias k0_2 = MutableState<Any?>

typealias Z0_2 = State<Any?>

object X_2 {
    @JvmField val w: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object d_2 {
    @JvmStatic
    fun M(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    /** invalidApplier */
    fun I() = androidx.compose.runtime.invalidApplier()

    /** Updater.set */
    internal fun <V> T(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) = Updater<ComposeUiNode>(composer).set(value, block)
}

/** Calls a composable with an explicit composer, as compiled code does. */
@Suppress("UNCHECKED_CAST")
fun Composer.call(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

/** A composable lambda as a slot type, without Kotlin's arity check (a ComposableLambda is Function2 to Function21). */
@Suppress("UNCHECKED_CAST")
fun <T> slot(content: Any) = content as T

class Y0_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val path = PathBuilder()
    /**
     * Each read copies the nodes into a new list, while ui-graphics' PathBuilder.nodes returns its
     * own live list.
     */
    val s get() = ArrayList(path.nodes)
    fun b() = path.close()
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun e(dx: Float) = path.horizontalLineToRelative(dx)
    fun f(x: Float, y: Float) = path.lineTo(x, y)
    fun g(dx: Float, dy: Float) = path.lineToRelative(dx, dy)
    fun h(x: Float, y: Float) = path.moveTo(x, y)
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun j(dy: Float) = path.verticalLineToRelative(dy)
}
