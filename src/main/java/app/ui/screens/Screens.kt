/*
 * Defines the onboarding and main screens. Welcome starts onboarding. Notifications switches
 * reminders on or off, asking for the permission through a dialog first. Word detail loads one
 * word from the stored language pair's pack. Settings picks a level filter. Each screen reads
 * PrefsViewModel or HomeViewModel state and writes back through their methods. Navigation is left
 * to the callbacks passed in.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.BottomNavBar
import app.reminder.R
import app.reminder.ui.AboutCard
import app.reminder.ui.FilterRow
import app.reminder.ui.FrequencyChangeHandler
import app.reminder.ui.FrequencyPicker
import app.reminder.ui.MiscLambda
import app.reminder.ui.PrefsViewModel
import app.reminder.ui.ReminderToggleCard
import app.reminder.ui.SectionTitle
import app.reminder.ui.levelCodes
import com.obdafen.linguaerbay.data.model.Language
import com.obdafen.linguaerbay.data.model.WordEntry
import dialogs.NotificationPermissionDialog
import kotlinx.coroutines.flow.first
import permission.rememberNotificationPermissionState
import ui.home.HomeViewModel

@Composable
fun WelcomeScreen(onGetStarted: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineLarge)
        Text(stringResource(R.string.app_tagline))
        Button(onClick = MiscLambda(1, onGetStarted)) { Text("Başla") }
    }
}

/** Onboarding's last step: reminders on or off (asking for the permission first) and their frequency. */
@Composable
fun NotificationsScreen(onFinish: () -> Unit, onBack: () -> Unit, viewModel: PrefsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val permission = rememberNotificationPermissionState()
    val uiState = viewModel.frequencyFlow.collectAsState()
    val showPermissionDialog = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SectionTitle("Bildirimler")
        // Turning reminders on without the permission only opens the explanation dialog; turning
        // them off, or on with the permission granted, calls scheduleSync directly.
        ReminderToggleCard(uiState) { enabled ->
            if (enabled && !permission.isGranted) showPermissionDialog.value = true
            else viewModel.scheduleSync(context, enabled)
        }
        FrequencyPicker(uiState.value.notifFrequency, FrequencyChangeHandler(viewModel, context, uiState))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBack) { Text("Geri") }
            Button(onClick = onFinish) { Text("Bitir") }
        }
    }
    // The dialog is drawn after the column, so it appears over the screen while the flag is true.
    if (showPermissionDialog.value) {
        NotificationPermissionDialog(
            onConfirm = {
                showPermissionDialog.value = false
                permission.request(context)
            },
            onDismiss = { showPermissionDialog.value = false }
        )
    }
}

/** The word [id] of the stored language pair's pack: loading, then the word or the not-found text. */
@Composable
fun WordDetailScreen(id: Int, onBack: () -> Unit, viewModel: HomeViewModel = hiltViewModel()) {
    val isLoading = remember { mutableStateOf(true) }
    val word = remember { mutableStateOf<WordEntry?>(null) }
    // Keyed on id, so the lookup restarts when a different word is opened.
    LaunchedEffect(id) {
        // first() takes a single snapshot of the settings, so language changes made while the
        // screen is open do not reload the word.
        val settings = viewModel.settingsStore.settingsFlow.first()
        // Unset languages fall back to English words for Turkish speakers, as notifications do.
        val target = settings.targetLanguage ?: Language.English
        val native = settings.nativeLanguage ?: Language.Turkish
        // An equal language pair skips the lookup, and a failed load or unknown id leaves word
        // null; both end in the not-found state once loading clears.
        if (target != native) word.value = viewModel.wordRepository.loadPack(target, native).getOrNull()?.words?.firstOrNull { it.id == id }
        isLoading.value = false
    }
    Scaffold(topBar = { BackButton(onBack) }) { padding -> BottomNavBar(isLoading, 2, word).Content(padding) }
}

/** Settings: the level filter, the way to the notification settings, and the about card. */
@Composable
fun SettingsScreen(onBack: () -> Unit, onOpenNotifications: () -> Unit, viewModel: PrefsViewModel = hiltViewModel()) {
    val settings = viewModel.frequencyFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        BackButton(onBack)
        SectionTitle("Seviye")
        // The current level is shown as selected; choosing one saves it through setLevel.
        FilterRow(levelCodes, settings.value.level, viewModel::setLevel)
        TextButton(onClick = onOpenNotifications) { Text("Bildirimler") }
        AboutCard()
    }
}

@Composable
fun BackButton(onBack: () -> Unit) {
    // The icon has no content description, so screen readers announce the button without a label.
    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
