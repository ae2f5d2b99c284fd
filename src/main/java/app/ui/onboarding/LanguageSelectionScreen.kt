/*
 * Draws one onboarding step for choosing the native or the target language. The current choices
 * are read from PrefsViewModel's frequencyFlow. The language picked on the other step is excluded,
 * and a valid selection is computed before the grid is drawn. Tapping a tile or Next saves the
 * choice through setLanguage.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.reminder.ui.ItemGridPicker
import app.reminder.ui.PrefsViewModel
import app.reminder.ui.SectionTitle
import com.obdafen.linguaerbay.data.model.Language

/** The native ([isNative]) or the target language step; the other step's chosen language is not offered. */
@Composable
fun LanguageSelectionScreen(isNative: Boolean, onNext: () -> Unit, onBack: () -> Unit, viewModel: PrefsViewModel = hiltViewModel()) {
    val settings = viewModel.frequencyFlow.collectAsState().value
    // The elvis binds to the else branch only. On the native step, excluded is the target language
    // or null if unset. On the target step, it is the native language or Turkish.
    val excluded = if (isNative) settings.targetLanguage else settings.nativeLanguage ?: Language.Turkish
    // An unset or clashing choice falls back to the first language that is not excluded. For
    // example, on the target step with native Turkish and no target yet, English is selected.
    val selected = (if (isNative) settings.nativeLanguage ?: Language.Turkish else settings.targetLanguage)
        ?.takeIf { it != excluded } ?: Language.entries.first { it != excluded }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SectionTitle(if (isNative) "Ana diliniz" else "Öğrenmek istediğiniz dil")
        ItemGridPicker(Language.entries, selected, excluded) { viewModel.setLanguage(isNative, it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBack) { Text("Geri") }
            // Saving selected again on Next persists the fallback default even when the user never
            // tapped a tile.
            Button(onClick = { viewModel.setLanguage(isNative, selected); onNext() }) { Text("Devam") }
        }
    }
}
