package app.ui

/** Whether notifications may be posted, and whether the system dialog may still be shown to ask for it. */
data class PermissionStateValue(val isGranted: Boolean, val canRequest: Boolean)
