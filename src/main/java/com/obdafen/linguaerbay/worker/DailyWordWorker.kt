/*
 * Worker that sends one word notification. It reads the current settings, picks a random entry for
 * the language pair and level, and records it in history. It then shows the notification and
 * advances the stored word index. Disabled notifications or a missing language end the run as a
 * success, so WorkManager does not retry it.
 */
package com.obdafen.linguaerbay.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.common.NotificationHelper
import com.obdafen.linguaerbay.data.PreferencesStore
import app.words.WordEntryInserter
import app.words.WordRepository
import com.obdafen.linguaerbay.data.model.WordEntry
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

@HiltWorker
class DailyWordWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val prefs: PreferencesStore,
    private val words: WordRepository,
    private val history: WordEntryInserter
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val settings = prefs.settingsFlow.first()
        if (!settings.notificationsEnabled) return Result.success()
        val target = settings.targetLanguage ?: return Result.success()
        val native = settings.nativeLanguage ?: return Result.success()
        // When no entry is found, the worker returns retry so WorkManager runs it again later.
        // History and the index stay unchanged.
        val entry: WordEntry = words.pickRandomEntry(
            target,
            native,
            settings.lastWordIndex,
            settings.level
        ) ?: return Result.retry() // kelime bulunamadı
        history.insertEntry(target, native, entry)
        NotificationHelper.show(
            context = applicationContext,
            entry = entry,
            target = target.code,
            native = native.code
        )
        // The index is advanced from the value read at the start, so 4 becomes 5, and it is saved
        // only after the notification is shown.
        prefs.saveLastWordIndex(settings.lastWordIndex + 1)
        return Result.success()
    }
}
