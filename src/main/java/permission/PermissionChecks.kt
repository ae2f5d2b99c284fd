/*
 * Works out the notification permission state from the system check plus a stored asked flag, and
 * records that flag after a request. The flag is needed because
 * shouldShowRequestPermissionRationale is false both before the first request and after the user
 * has blocked the prompt.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.ui.PermissionStateValue

/** The notification permission as the activity sees it: granted below API 33; asked once, the system
 * dialog comes back only while it wants a rationale shown. */
object PermissionChecks {
    private const val PERMISSION = Manifest.permission.POST_NOTIFICATIONS

    fun currentState(activity: Activity?): PermissionStateValue {
        if (Build.VERSION.SDK_INT < 33) return PermissionStateValue(isGranted = true, canRequest = false)
        if (activity == null) return PermissionStateValue(isGranted = false, canRequest = false)
        val granted = activity.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED
        val asked = prefs(activity).getBoolean(PERMISSION, false)
        // Never asked: can request. Asked, denied, and the system wants a rationale: can request.
        // Asked and the system no longer wants a rationale: canRequest is false.
        return PermissionStateValue(granted, !granted && (!asked || activity.shouldShowRequestPermissionRationale(PERMISSION)))
    }

    fun markAsked(activity: Activity?) {
        activity?.let { prefs(it).edit().putBoolean(PERMISSION, true).apply() }
    }

    private fun prefs(activity: Activity) = activity.getSharedPreferences("permissions", Context.MODE_PRIVATE)
}
