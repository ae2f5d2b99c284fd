// Stands for the Compose runtime (androidx.compose.runtime): k0_2 = MutableState, Z0_2 = State, d_2.M =
// mutableStateOf, X_2.w = structuralEqualityPolicy, Y0_2 = the vector PathBuilder (s its node list).
// Only what app.profile.ProfileHolder uses.
package O

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

typealias k0_2 = MutableState<Any?>

typealias Z0_2 = State<Any?>

object X_2 {
    @JvmField val w: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object d_2 {
    @JvmStatic
    fun M(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
}

class Y0_2 {
    @JvmField val s = ArrayList<Any?>()
}
