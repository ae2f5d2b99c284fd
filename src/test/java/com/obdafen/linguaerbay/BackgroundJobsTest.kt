/*
 * Exercises the app's background paths under Robolectric: DailyWordWorker, ReminderScheduler's
 * work, the boot broadcast, and FcmService's push and token handling. Each test first writes every
 * setting it relies on through store. It then reads results back from the service's
 * PreferencesStore, the shadow NotificationManager, the database or WorkManager. Before each test,
 * WorkManager is replaced by a test instance on a synchronous executor.
 */
package com.obdafen.linguaerbay

import android.app.Notification.EXTRA_TEXT
import android.app.Notification.EXTRA_TITLE
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.obdafen.linguaerbay.data.db.LinguaObdafenDatabase
import com.obdafen.linguaerbay.data.model.Language
import com.obdafen.linguaerbay.data.model.Language.English
import com.obdafen.linguaerbay.data.model.Language.Turkish
import com.obdafen.linguaerbay.notification.FcmService
import com.obdafen.linguaerbay.worker.DailyWordWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import model.Frequency
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scheduling.ReminderScheduler

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app: WordPalApp = ApplicationProvider.getApplicationContext()
    /**
     * One service per test instance; its preferencesStore and wordRepository are used throughout.
     */
    private val fcm = Robolectric.buildService(FcmService::class.java).create().get()
    private val prefs get() = fcm.preferencesStore
    private val settings get() = runBlocking { prefs.settingsFlow.first() }
    private val titles get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString(EXTRA_TITLE) }

    /**
     * The app's worker factory gives workers the same dependencies as in the app, and
     * SynchronousExecutor runs work on the calling thread.
     */
    @Before fun testWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(app,
        Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())

    /** Writes every setting the jobs read, so no test depends on another's leftovers. */
    private fun store(enabled: Boolean = true, target: Language? = English, native: Language = Turkish, index: Int = 0,
                      level: String? = null, frequency: Frequency = Frequency.OnceDaily) = runBlocking {
        prefs.setNotificationsEnabled(enabled)
        // An empty language stands for no target, and the jobs then post nothing.
        if (target == null) prefs.saveLanguage("") else prefs.setTargetLanguage(target)
        prefs.setNativeLanguage(native)
        prefs.saveLastWordIndex(index)
        prefs.setLevel(level)
        prefs.saveFrequency(frequency)
    }

    /**
     * Runs doWork directly, outside WorkManager, and returns its Result.
     */
    private suspend fun runWorker() = TestListenableWorkerBuilder<DailyWordWorker>(app)
        .setWorkerFactory(app.workManagerConfiguration.workerFactory).build().doWork()

    /**
     * Intervals of the unfinished WORK_NAME works in whole hours: 21 600 000 ms gives 6.
     */
    private fun activeIntervalsHours() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ReminderScheduler.WORK_NAME)
        .get().filter { !it.state.isFinished }.map { it.periodicityInfo!!.repeatIntervalMillis / 3_600_000 }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms and fails with timed out after 10 s, for results written on other
        // threads.
        while (!done()) { check(System.currentTimeMillis() < deadline) { "timed out" }; Thread.sleep(10) }
    }

    @Test fun workerPostsStoredWordRecordsItAndAdvances() = runBlocking {
        store(index = 2)
        // The word the worker should post for slot 2.
        val expected = fcm.wordRepository.pickRandomEntry(English, Turkish, 2)!!
        assertEquals(Result.success(), runWorker())
        assertEquals(listOf(expected.word), titles)
        // Opens the app's database file by name to read the worker's history row.
        val db = Room.databaseBuilder(app, LinguaObdafenDatabase::class.java, "lingua_obdafen.db").build()
        assertEquals(listOf("en_tr_${expected.id}"), db.wordHistoryDao().history().first().map { it.id })
        db.close()
        // One post moves the index from 2 to 3.
        assertEquals(3, settings.lastWordIndex)
    }

    @Test fun workerSkipsWhenOffOrLanguageUnsetAndRetriesWithoutWord() = runBlocking {
        store(enabled = false)
        assertEquals(Result.success(), runWorker())
        store(target = null)
        assertEquals(Result.success(), runWorker())
        store(level = "Z9")
        // Level Z9 has no words, so the worker asks for a retry.
        assertEquals(Result.retry(), runWorker())
        assertEquals(emptyList<String>(), titles)
        // None of the three runs advanced the index.
        assertEquals(0, settings.lastWordIndex)
    }

    // The test WorkManager runs periodic work once at once: these two keep that run from posting (target unset).
    @Test fun remindersOnEnqueueAtTheRateOffCancels() {
        store(target = null)
        val scheduler = ReminderScheduler(prefs)
        // FourTimes: 1440 / 4 = 360 min, read back as 6 h.
        scheduler.schedule(app, Frequency.FourTimes, true)
        assertEquals(listOf(6L), activeIntervalsHours())
        // Turning reminders off cancels the work, leaving none unfinished.
        scheduler.schedule(app, Frequency.FourTimes, false)
        assertEquals(emptyList<Long>(), activeIntervalsHours())
    }

    @Test fun bootRebuildsWorkFromStoredSettings() {
        fun boot() {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
            // Idling the main looper delivers the broadcast before the check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        store(enabled = false, target = null)
        // Work already exists, so the boot with reminders off can be seen to cancel it.
        ReminderScheduler.schedule(WorkManager.getInstance(app), 1)
        boot()
        assertEquals(emptyList<Long>(), activeIntervalsHours())
        store(target = null, frequency = Frequency.ThreeTimes)
        boot()
        // ThreeTimes: 1440 / 3 = 480 min, or 8 h.
        assertEquals(listOf(8L), activeIntervalsHours())
    }

    @Test fun pushPostsItsWordOrTheStoredOneAndAdvances() {
        // A push with its own word posts it under notification id 42, with a deep link to word 42.
        fcm.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("id", "42"); putString("word", "merhaba"); putString("meaning", "hello")
        }))
        val pushed = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(42)
        assertEquals("merhaba" to "hello", pushed.extras.getString(EXTRA_TITLE) to pushed.extras.getString(EXTRA_TEXT))
        assertEquals("vocabdaily://word/42", shadowOf(pushed.contentIntent).savedIntent.dataString)
        store(index = 5)
        val expected = runBlocking { fcm.wordRepository.pickRandomEntry(English, Turkish, 5)!! }
        // An empty push falls back to the stored slot 5 and moves the index to 6 asynchronously,
        // hence the await.
        fcm.onMessageReceived(RemoteMessage(Bundle()))
        await { settings.lastWordIndex == 6 }
        assertEquals(listOf("merhaba", expected.word), titles)
    }

    @Test fun newTokenIsStoredAndSyncedToTheUserDocument() = runBlocking {
        store(target = Turkish, native = English)
        // The token is stored locally and written, with both languages, to the users document
        // named by the device id.
        fcm.onNewToken("token-1")
        val users = FirebaseFirestore.getInstance().collection("users")
        val device = app.getSharedPreferences("vocab_app_device", 0)
        // Waits until the device id exists and its document has data.
        await { device.getString("device_id", null)?.let { runBlocking { users.document(it).get().await().data } } != null }
        val doc = users.document(device.getString("device_id", null)!!).get().await().data!!
        assertEquals("token-1", settings.fcmToken)
        // Languages are stored as codes: English is en, Turkish is tr.
        assertEquals(listOf("token-1", "en", "tr"), listOf(doc["fcmToken"], doc["nativeLanguage"], doc["targetLanguage"]))
    }
}
