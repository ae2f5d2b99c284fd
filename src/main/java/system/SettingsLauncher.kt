/*
 * Opens this app's system details page. FLAG_ACTIVITY_NEW_TASK lets the call start from a context
 * that is not an activity, such as the application.
 */
package system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object SettingsLauncher {
    /** Opens the system page of this app, where the user can allow notifications. */
    fun openAppSettings(context: Context) = context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
