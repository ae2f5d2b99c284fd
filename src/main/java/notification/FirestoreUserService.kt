/*
 * Reads the current settings, makes sure a random per-device identifier is stored in private
 * shared preferences, and writes a snapshot of the settings to the Firestore "users" document
 * keyed by that identifier. Without a stored FCM token the sync does nothing, and exceptions are
 * only logged, not thrown, so callers cannot tell whether the write succeeded.
 */
package notification

import android.content.Context
import android.util.Log
import com.obdafen.linguaerbay.data.PreferencesStore
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import java.util.UUID

class FirestoreUserService(
    private val context: Context,
    private val prefs: PreferencesStore
) {
    private val usersCollection: CollectionReference = FirebaseFirestore.getInstance().collection("users")

    /**
     * Kullanıcı verisini Firestore'a kaydeder veya günceller.
     */
    suspend fun syncUser() {
        try {
            // first() takes only the current settings value and then stops collecting.
            val settings = prefs.settingsFlow.first()
            // Returning here happens before any identifier is created or any document is written.
            val currentFcmToken = settings.fcmToken ?: return

            // Cihazın benzersiz bir ID'sine ihtiyacımız var (basitçe oluşturup SharedPrefs'e kaydedelim)
            val sharedPrefs = context.getSharedPreferences("vocab_app_device", Context.MODE_PRIVATE)
            var deviceId = sharedPrefs.getString("device_id", null)
            // The identifier is created once and reused, so repeated syncs overwrite the same
            // document instead of adding new ones.
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
                sharedPrefs.edit().putString("device_id", deviceId).apply()
            }

            // Firestore'a kaydedilecek veri
            val userData = hashMapOf<String, Any?>(
                "fcmToken" to currentFcmToken,
                "nativeLanguage" to (settings.nativeLanguage?.code ?: "tr"),
                "targetLanguage" to (settings.targetLanguage?.code ?: "en"),
                "notifFrequency" to settings.notifFrequency.value,
                "notificationsEnabled" to settings.notificationsEnabled,
                "lastWordIndex" to settings.lastWordIndex,
                "updatedAt" to Timestamp.now()
            )

            // Eğer customTimes doluysa onu da ekle
            if (settings.customTimes.isNotEmpty()) {
                // set() without merge replaces the whole document, so an earlier customTimes value
                // disappears once the list becomes empty.
                userData["customTimes"] = settings.customTimes
            }

            // Firestore'a doküman olarak yaz
            usersCollection.document(deviceId)
                .set(userData)
                .await()

            Log.i("FirestoreUserService", "Firestore user synced: $deviceId")
        } catch (e: Exception) {
            Log.w("FirestoreUserService", "Firestore sync failed", e)
        }
    }
}
