/*
 * Saves the received FCM token through the service's preferences store, then runs the Firestore
 * user sync, one after the other.
 */
package notification

import com.obdafen.linguaerbay.notification.FcmService

internal class TokenSyncJob(
    private val service: FcmService,
    private val token: String,
) {

    suspend fun run() {
        val prefs = service.preferencesStore
        prefs.saveFcmToken(token)
        val firestoreUser = service.firestoreUserService
        firestoreUser.syncUser()
    }
}
