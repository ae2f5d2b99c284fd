package notification

import com.obdafen.linguaerbay.data.model.Language
import kotlinx.coroutines.flow.first

internal class WordNotificationJob(private val service: FcmService) {

    suspend fun run() {
        val prefs = service.prefs
        val settings = prefs.settings.first()
        // The user's target language is the notification's source side, and the native language is
        // the translation side.
        val sourceLang = settings.targetLanguage ?: Language.English
        val targetLang = settings.nativeLanguage ?: Language.Turkish

        val words = service.words
        val entry = words.pickRandomEntry(
            sourceLang = sourceLang,
            targetLang = targetLang,
            lastWordIndex = settings.lastWordIndex,
            packId = settings.packId
        ) ?: return

        showWordNotification(service, entry, sourceLang.code, targetLang.code)
        // The index only advances after a notification is shown. A null entry returns early and
        // leaves it unchanged.
        prefs.saveLastWordIndex(settings.lastWordIndex + 1)
    }
}
