package ui.common

import androidx.compose.runtime.Composable
import permission.rememberNotificationPermissionState

/** Home's screen state: whether notifications may be posted, and the way to ask. */
@Composable
fun rememberHomeScreenState() = rememberNotificationPermissionState()
