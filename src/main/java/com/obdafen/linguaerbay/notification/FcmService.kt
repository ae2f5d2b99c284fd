/*
 * Handles Firebase Cloud Messaging callbacks. A data message that carries a word is shown at once
 * as a notification. A message without a word starts a background job that provides the word
 * instead. A refreshed token is logged in shortened form and synced by another job. Both jobs run
 * on an IO scope backed by a SupervisorJob, so one failing job does not cancel the other.
 */
package com.obdafen.linguaerbay.notification

import android.util.Log
import app.common.NotificationHelper
import notification.FirestoreUserService
import com.obdafen.linguaerbay.data.PreferencesStore
import app.words.WordRepository
import com.obdafen.linguaerbay.data.model.WordEntry
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notification.TokenSyncJob
import notification.WordNotificationJob

@AndroidEntryPoint(FirebaseMessagingService::class)
class FcmService : Hilt_FcmService() {
    @Inject
    lateinit var preferencesStore: PreferencesStore
    @Inject lateinit var wordRepository: WordRepository
    @Inject
    lateinit var firestoreUserService: FirestoreUserService
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // Missing fields become empty strings, and a missing or non-numeric id becomes 0; for
        // example, "abc" gives 0.
        val entry = WordEntry(
            id                = data["id"]?.toIntOrNull() ?: 0,
            word              = data["word"] ?: "",
            meaning           = data["meaning"] ?: "",
            exampleTarget    = data["example_target"] ?: "",
            exampleNative    = data["example_native"] ?: "",
            pronunciation     = data["pronunciation"] ?: ""
        )
        // When the message omits the language codes, they fall back to en and tr.
        val targetCode = data["target_lang"] ?: "en"
        val nativeCode = data["native_lang"] ?: "tr"
        // An empty word is what separates a full payload from a bare trigger message.
        if (entry.word.isNotEmpty()) {
            NotificationHelper.show(this, entry, targetCode, nativeCode)
        } else {
            scope.launch {
                WordNotificationJob(this@FcmService).run()
            }
        }
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i("FcmService", "Yeni FCM token: ${token.take(12)}...")
        scope.launch {
            TokenSyncJob(this@FcmService, token).run()
        }
    }
    companion object {
    }
}
