/*
 * Shows the notification and exact-alarm permission dialogs through one helper that takes every
 * label and text from app.ui by variant number: the notification dialog uses variants 0 and 1, the
 * exact-alarm dialog 2 and 3. The confirm button calls onConfirm. The dismiss button, a back press
 * or a tap outside all call onDismiss.
 */
package dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.ButtonLabelContent
import app.ui.ContentPanel

@Composable
fun NotificationPermissionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = PermissionDialog(0, onConfirm, onDismiss)

@Composable
fun ExactAlarmPermissionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = PermissionDialog(2, onConfirm, onDismiss)

/** Variant [first] of the compiled slots is the confirm label and title, [first] + 1 the dismiss label and text. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun PermissionDialog(first: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onConfirm, content = ButtonLabelContent(first) as @Composable RowScope.() -> Unit) },
    dismissButton = { TextButton(onDismiss, content = ButtonLabelContent(first + 1) as @Composable RowScope.() -> Unit) },
    title = ContentPanel(first) as @Composable () -> Unit,
    text = ContentPanel(first + 1) as @Composable () -> Unit,
)
