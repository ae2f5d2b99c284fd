package app.settings

import com.obdafen.linguaerbay.data.model.Language
import model.Frequency

/** Everything the settings store keeps; the defaults are a fresh install's. */
data class UserSettings(
    val targetLanguage: Language? = null,
    val nativeLanguage: Language? = null,
    val notificationsEnabled: Boolean = false,
    val notifFrequency: Frequency = Frequency.OnceDaily,
    val lastWordIndex: Int = 0,
    val currentIndex: Int = 0,
    val level: String? = null,
    val customTimes: List<String> = emptyList(),
    val fcmToken: String? = null,
)
