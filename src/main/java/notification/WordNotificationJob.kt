/*
 * Picks a word entry for the stored language pair and level, shows it as a notification, and then
 * moves the stored word index forward by one.
 */
package notification

import app.common.NotificationHelper
import com.obdafen.linguaerbay.data.model.Language
import com.obdafen.linguaerbay.notification.FcmService
import kotlinx.coroutines.flow.first

internal class WordNotificationJob(private val service: FcmService) {

    suspend fun run() {
        val prefs = service.preferencesStore
        val settings = prefs.settingsFlow.first()
        // Words are shown from the target language into the native one, which falls back to
        // English and Turkish.
        val sourceLang = settings.targetLanguage ?: Language.English
        val targetLang = settings.nativeLanguage ?: Language.Turkish

        val words = service.wordRepository
        // When no entry comes back, nothing is shown and the index stays the same.
        val entry = words.pickRandomEntry(
            sourceLang,
            targetLang,
            settings.lastWordIndex,
            settings.level
        ) ?: return

        NotificationHelper.show(service, entry, sourceLang.code, targetLang.code)
        // The new index comes from the value read at the start, for example 4 becomes 5.
        prefs.saveLastWordIndex(settings.lastWordIndex + 1)
    }
}
