/*
 * Keeps one ActivityPermissionState per activity, built from PermissionChecks and refreshed after
 * each system permission request. The launcher's callback ignores the granted result and re-reads
 * the state, so canRequest also reflects the stored asked flag.
 */
package permission

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.ActivityPermissionState

/** The notification permission of the current activity; asking goes through the activity result API. */
@Composable
fun rememberNotificationPermissionState(): ActivityPermissionState {
    val activity = LocalContext.current as? Activity
    val permission = remember(activity) { ActivityPermissionState(activity, PermissionChecks.currentState(activity)) }
    permission.permissionLauncher = rememberLauncherForActivityResult(RequestPermission()) {
        // markAsked must run first: apply updates the in-memory preferences at once, so the
        // currentState call below already sees asked as true.
        PermissionChecks.markAsked(activity)
        permission.state.value = PermissionChecks.currentState(activity)
    }
    return permission
}
