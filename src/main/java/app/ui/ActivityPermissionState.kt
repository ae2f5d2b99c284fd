package app.ui

import O.X_2
import O.k0_2
import a2.PermissionChecks
import android.app.Activity
import android.os.Build

/**
 * getState casts the held value back, so only PermissionStateValue may be stored.
 */
class ActivityPermissionState(@JvmField val activity: Activity?, state: PermissionStateValue) {
    @JvmField
    val state: k0_2 = O.d_2.M(state, X_2.w)
    @JvmField
    var permissionLauncher: f.c_2? = null

    fun getState(): PermissionStateValue {
        val stateValue = state.getValue()
        return stateValue as PermissionStateValue
    }

    fun refreshPermissionState(): Unit {
        // Below API 33 the state is read directly instead of requested
        if (Build.VERSION.SDK_INT < 33) {
            state.setValue(PermissionChecks.currentState(activity))
            return
        }
        // From API 33 nothing happens without an activity, once granted, or until
        // permissionLauncher is assigned.
        if (activity == null) {
            return
        }
        if (getState().isGranted) {
            return
        }
        val launcher = permissionLauncher
        if (launcher == null) {
            return
        }
        launcher.a()
        return
    }
}
