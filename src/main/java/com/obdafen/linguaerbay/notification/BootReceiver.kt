/*
 * After a device boot or an app update, rebuilds the reminder work from the stored settings. It
 * loads the settings through the injected scheduler and cancels all WorkManager work. If reminders
 * are enabled, it then schedules either a count-based set of reminders or one job per word.
 */
package com.obdafen.linguaerbay.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import scheduling.ReminderScheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(BroadcastReceiver::class)
class BootReceiver : Hilt_BootReceiver() {
    @Inject
    lateinit var scheduler: ReminderScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED ||
            intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            scheduler.run {
                val workManager = WorkManager.getInstance(context)
                // onReceive is synchronous, so runBlocking holds the receiving thread until the
                // settings have loaded.
                val result = runBlocking {
                    loadSettings()
                }
                workManager.cancelAllWork()
                if (result.enabled) {
                    when {
                        // A positive count takes precedence, and any stored words are ignored in
                        // that case.
                        result.userSettings.count > 0 -> {
                            ReminderScheduler.schedule(
                                workManager,
                                result.userSettings.count
                            )
                        }

                        else -> {
                            (result.words.ifEmpty {
                                // An empty word list falls back to the defaults, and each word's
                                // position in the list becomes its scheduling index.
                                result.userSettings.defaults
                            }).forEachIndexed { index, it ->
                                ReminderScheduler.scheduleWord(workManager, it, index)
                            }
                        }
                    }
                }
            }
        }
    }
}
