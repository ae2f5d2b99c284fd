/*
 * Holds a Compose-observable permission state for an activity. On refresh it either re-reads that
 * state directly or asks the registered launcher to request POST_NOTIFICATIONS. Callers must
 * assign permissionLauncher before refreshPermissionState can launch anything on API 33 and later.
 */
package app.ui

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import permission.PermissionChecks
import android.app.Activity
import android.os.Build

class ActivityPermissionState(@JvmField val activity: Activity?, state: PermissionStateValue) {
    @JvmField
    val state: MutableState<PermissionStateValue> = mutableStateOf(state, structuralEqualityPolicy())
    @JvmField
    var permissionLauncher: ActivityResultLauncher<String>? = null

    val isGranted: Boolean get() = getState().isGranted

    fun request(context: Context? = null) = refreshPermissionState()

    fun getState(): PermissionStateValue {
        val stateValue = state.value
        return stateValue as PermissionStateValue
    }

    fun refreshPermissionState(): Unit {
        // Below API 33 the state is read directly instead of requested
        if (Build.VERSION.SDK_INT < 33) {
            state.value = PermissionChecks.currentState(activity)
            return
        }
        // On API 33 and later this method never writes state. It returns early for a null
        // activity, an already granted state or a missing launcher.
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
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        return
    }
}
