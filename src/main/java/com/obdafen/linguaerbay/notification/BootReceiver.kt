package com.obdafen.linguaerbay.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import notification.WordNotificationJob
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class BootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var scheduler: WordNotificationJob

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED ||
            intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            scheduler.run {
                val workManager = WorkManager.getInstance(context)
                // runBlocking holds onReceive, on the main thread, until settings have loaded.
                val result = runBlocking {
                    loadSettings()
                }
                // All existing work is cancelled first, so jobs left from before the boot or
                // update are not kept.
                workManager.cancelAllWork()
                if (result.enabled) {
                    when {
                        // A positive count schedules by count; otherwise each word gets its own
                        // job with its list index, using defaults when words is empty.
                        result.userSettings.count > 0 -> {
                            WordNotificationJob.schedule(
                                workManager,
                                result.userSettings.count
                            )
                        }

                        else -> {
                            (result.words.ifEmpty {
                                result.userSettings.defaults
                            }).forEachIndexed { index, it ->
                                WordNotificationJob.scheduleWord(workManager, it, index)
                            }
                        }
                    }
                }
            }
        }
    }
}
