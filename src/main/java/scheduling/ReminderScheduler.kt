/*
 * Schedules DailyWordWorker through WorkManager from the reminder settings. The rate path keeps
 * one unique periodic work named WORK_NAME, which is updated in place when enqueued again and
 * cancelled when reminders are off. Each custom time gets its own daily work named
 * WORK_NAME_index.
 */
package scheduling

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.obdafen.linguaerbay.data.PreferencesStore
import com.obdafen.linguaerbay.worker.DailyWordWorker
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import model.Frequency

/** Keeps the WorkManager work that runs [DailyWordWorker] in step with the reminder settings. */
@Singleton
class ReminderScheduler @Inject constructor(private val prefs: PreferencesStore) {
    /** The stored settings as the boot receiver rebuilds the work from them. */
    class Loaded(val enabled: Boolean, val userSettings: Plan, val words: List<String>)

    /** [count] words a day; [defaults] are the times of day used when no custom time is stored. */
    class Plan(val count: Int, val defaults: List<String>)

    /**
     * first() reads the current settings once instead of following later changes.
     */
    suspend fun loadSettings(): Loaded = prefs.settingsFlow.first().let {
        Loaded(it.notificationsEnabled, Plan(it.notifFrequency.timesPerDay, DEFAULT_TIMES), it.customTimes)
    }

    fun schedule(context: Context, frequency: Frequency, enabled: Boolean) {
        val workManager = WorkManager.getInstance(context)
        // Cancelling touches only WORK_NAME; the works from scheduleWord stay.
        if (enabled) schedule(workManager, frequency.timesPerDay) else workManager.cancelUniqueWork(WORK_NAME)
    }

    companion object {
        const val WORK_NAME = "daily_word"
        val DEFAULT_TIMES = listOf("09:00")

        /** One unique periodic work, [timesPerDay] runs a day (WorkManager runs it at most every 15 min). */
        fun schedule(workManager: WorkManager, timesPerDay: Int) {
            // Whole minutes by integer division: FourTimes gives 360 (6 h), Every45Min gives 45.
            // timesPerDay must be at least 1.
            val request = PeriodicWorkRequestBuilder<DailyWordWorker>(1440L / timesPerDay, TimeUnit.MINUTES).build()
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
        }

        /** A daily work that first runs at [time] ("HH:mm"), the [index]th of the custom times. */
        fun scheduleWord(workManager: WorkManager, time: String, index: Int) {
            // Throws if the text lacks a colon or a part is not a number.
            val (hour, minute) = time.split(":").map(String::toInt)
            val now = LocalDateTime.now()
            // At 10:30, 09:00 has passed, so the first run is tomorrow at 09:00, 22 h 30 min away.
            // A time equal to now also moves a day ahead.
            val next = now.with(LocalTime.of(hour, minute)).let { if (it.isAfter(now)) it else it.plusDays(1) }
            val request = PeriodicWorkRequestBuilder<DailyWordWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(Duration.between(now, next)).build()
            workManager.enqueueUniquePeriodicWork("${WORK_NAME}_$index", ExistingPeriodicWorkPolicy.UPDATE, request)
        }
    }
}
