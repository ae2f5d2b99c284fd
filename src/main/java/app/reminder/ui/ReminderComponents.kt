/*
 * Shared Compose pieces for a reminder settings screen. OptionChip is the single selectable tile
 * that FrequencyPicker, ItemGridPicker and FilterRow lay out in weighted rows. None of them hold a
 * selection; each reports a tap through its onSelect callback. BackNavigationScreen reads the
 * current settings from PrefsViewModel, feeds them to a switch and a FrequencyPicker, and sends
 * changes back to the view model. Two remembered flags decide whether the notification-permission
 * dialog or the exact-alarm dialog is drawn, and each dialog clears its own flag on confirm or
 * dismiss.
 */
package app.reminder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dialogs.ExactAlarmPermissionDialog
import dialogs.NotificationPermissionDialog
import model.Frequency
import com.obdafen.linguaerbay.data.model.Language
import permission.rememberNotificationPermissionState

val levelCodes = listOf("A1", "A2", "B1", "B2", "C1", "C2")

/**
 * Stateless tile whose look follows selected. A selected chip gets the primary fill, on-primary
 * text and a 2 dp primary border; an unselected one gets the surface fill and a 1 dp outline
 * border. Callers pass Modifier.weight(1f), so chips in one Row share its width equally.
 */
@Composable
fun OptionChip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    val background = if (selected) colors.primary else colors.surface
    val content = if (selected) colors.onPrimary else colors.onSurface
    val outline = if (selected) 2.dp else 1.dp
    val border = if (selected) colors.primary else colors.outline
    // The clip to the 20 dp rounded shape is what rounds the rectangular background, and the
    // border uses the same shape so it follows the clipped edge. Padding comes after clickable, so
    // the whole tile, including its 12 dp inner margin, reacts to taps. heightIn keeps the tile at
    // least 48 dp tall.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .heightIn(min = 48.dp)
            .background(background, RectangleShape)
            .border(outline, border, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = content, style = typography.labelLarge)
    }
}

/**
 * Renders two rows of chips: one counts notifications per day, the other sets fixed intervals. The
 * chip equal to selected is highlighted. A tap only calls onSelect, so the highlight moves only
 * when the caller passes a new selected value.
 */
@Composable
fun FrequencyPicker(selected: Frequency, onSelect: (Frequency) -> Unit) {
    // Daily chips take their number from option.timesPerDay, while interval chips get fixed labels
    // from the when below.
    val dailyOptions = listOf(Frequency.OnceDaily, Frequency.TwiceDaily, Frequency.ThreeTimes, Frequency.FourTimes, Frequency.FiveTimes)
    val intervalOptions = listOf(Frequency.Every5Min, Frequency.Every10Min, Frequency.Every15Min, Frequency.Every30Min, Frequency.Every45Min, Frequency.EveryHour)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            dailyOptions.forEach { option ->
                OptionChip("G\u00fcnde ${option.timesPerDay}", selected = selected == option, onClick = { onSelect(option) }, modifier = Modifier.weight(1f))
            }
        }
        Text(
            text = "Aral\u0131kl\u0131 bildirimler",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            intervalOptions.forEach { option ->
                val text = when (option) {
                    Frequency.Every5Min  -> "5 dk"
                    Frequency.Every10Min -> "10 dk"
                    Frequency.Every15Min -> "15 dk"
                    Frequency.Every30Min -> "30 dk"
                    Frequency.Every45Min -> "45 dk"
                    Frequency.EveryHour  -> "1 saat"
                    else -> ""
                }
                OptionChip(text, selected = selected == option, onClick = { onSelect(option) }, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Lays the items out three per row and leaves out any item equal to excluded; when excluded is
 * null, nothing is removed. For example, 7 remaining items give rows of 3, 3 and 1, and the last
 * row gets 2 empty weighted boxes.
 */
@Composable
fun ItemGridPicker(items: List<Language>, selected: Language, excluded: Language?, onSelect: (Language) -> Unit) {
    val filtered = items.filter { it != excluded }
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // chunked(3) yields rows of at most three items, and an empty filtered list draws no
            // rows at all.
            filtered.chunked(3).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { option ->
                        OptionChip(option.flag + " " + option.displayName, selected = selected == option, onClick = { onSelect(option) }, modifier = Modifier.weight(1f))
                    }
                    // Empty cells keep the chips of a short last row as wide as the others
                    repeat(3 - row.size) {
                        Box(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * The leading chip stands for no filter: it is highlighted when selected is null and sends null
 * when tapped. Every other chip sends its own string. If selected matches none of the items, no
 * chip is highlighted.
 */
@Composable
fun FilterRow(items: List<String>, selected: String?, onSelect: (String?) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OptionChip("Hepsi", selected = selected == null, onClick = { onSelect(null) }, modifier = Modifier.weight(1f))
        items.forEach { item ->
            OptionChip(item, selected = item == selected, onClick = { onSelect(item) }, modifier = Modifier.weight(1f))
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    Text(text = text, color = colors.primary, style = typography.titleMedium)
}

/**
 * hiltViewModel supplies the PrefsViewModel by default, and collectAsState redraws the screen
 * whenever frequencyFlow emits.
 */
@Composable
fun BackNavigationScreen(onBack: () -> Unit, viewModel: PrefsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val uiState = viewModel.frequencyFlow.collectAsState()
    val permissionState = rememberNotificationPermissionState()
    val showPermissionDialog = remember { mutableStateOf(false) }
    val showExactAlarmDialog = remember { mutableStateOf(false) }
    // Turning notifications on without permission opens the permission dialog instead of
    // scheduling. Turning them off always goes straight to scheduleSync with false.
    val onNotificationsToggle: (Boolean) -> Unit = { enabled ->
        if (enabled && !permissionState.isGranted) {
            showPermissionDialog.value = true
        } else {
            viewModel.scheduleSync(context, enabled)
        }
    }
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { padding ->
        val state = uiState.value
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SectionTitle("Bildirimler")
            // The switch shows on only while the stored flag is set and permission is granted, so
            // a revoked permission makes it show off even though the flag is still set.
            Switch(
                checked = state.notificationsEnabled && permissionState.isGranted,
                onCheckedChange = onNotificationsToggle
            )
            // A tapped frequency is applied only when exact alarms can be scheduled. Otherwise the
            // exact-alarm dialog opens and the frequency is not passed on.
            FrequencyPicker(selected = state.notifFrequency, onSelect = { frequency ->
                if (viewModel.canScheduleExactAlarms(context)) {
                    FrequencyChangeHandler(viewModel, context, uiState)(frequency)
                } else {
                    showExactAlarmDialog.value = true
                }
            })
        }
    }
    // Both dialogs are drawn outside the Scaffold and are driven only by the two remembered flags.
    // Confirming here hides the dialog before requesting the permission.
    if (showPermissionDialog.value) {
        NotificationPermissionDialog(
            onConfirm = {
                showPermissionDialog.value = false
                permissionState.request(context)
            },
            onDismiss = { showPermissionDialog.value = false }
        )
    }
    if (showExactAlarmDialog.value) {
        // Confirming calls openExactAlarmSettings, while dismissing falls back to
        // useInexactAlarms, so either choice clears the flag and hands the decision to the view
        // model.
        ExactAlarmPermissionDialog(
            onConfirm = {
                showExactAlarmDialog.value = false
                viewModel.openExactAlarmSettings(context)
            },
            onDismiss = {
                showExactAlarmDialog.value = false
                viewModel.useInexactAlarms(context)
            }
        )
    }
}
