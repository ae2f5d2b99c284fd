/*
 * Drives MainActivity end to end under Robolectric, finding Compose nodes by their shown Turkish
 * text. see waits up to 10 s for a text, and tap clicks once it is there. Expected words come from
 * fresh WordRepository picks by slot and level. Settings are read through the activity's
 * HomeViewModel store, and onboarded saves a language pair on one launch and returns a second
 * launch.
 */
package com.obdafen.linguaerbay

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.words.WordRepository
import com.obdafen.linguaerbay.data.PreferencesStore
import com.obdafen.linguaerbay.data.model.Language.English
import com.obdafen.linguaerbay.data.model.Language.Turkish
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import scheduling.ReminderScheduler
import ui.home.HomeViewModel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun launch(link: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).apply { link?.let { data = Uri.parse(it) } })

    private fun store(scenario: ActivityScenario<MainActivity>): PreferencesStore {
        lateinit var store: PreferencesStore
        // The store comes from the activity's HomeViewModel, so the test writes and reads the same
        // settings the screens use.
        scenario.onActivity { store = ViewModelProvider(it)[HomeViewModel::class.java].settingsStore }
        return store
    }

    private fun onboarded(): ActivityScenario<MainActivity> {
        val first = launch()
        // Native Turkish, target English: the pair that word() picks from.
        runBlocking { store(first).run { setNativeLanguage(Turkish); setTargetLanguage(English) } }
        first.close()
        return launch()
    }

    /**
     * With substring set, part of a node's text is enough to match; waitUntil throws after 10 s.
     */
    private fun see(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String, substring: Boolean = false) = see(text, substring).also { compose.onNodeWithText(text, substring).performClick() }

    private fun word(index: Int, level: String? = null) = runBlocking { WordRepository(app).pickRandomEntry(English, Turkish, index, level)!! }

    @Test fun onboardingSavesBothLanguagesAsksPermissionAndLandsOnMain() {
        val scenario = launch()
        see("Her gün bir kelime")
        tap("Başla")
        see("Ana diliniz")
        see("Türkçe", substring = true)
        tap("English", substring = true)
        // Waits until the tap is saved before moving on.
        compose.waitUntil(10_000) { runBlocking { store(scenario).settingsFlow.first().nativeLanguage == English } }
        tap("Devam")
        see("Öğrenmek istediğiniz dil")
        see("Türkçe", substring = true)
        // The language already chosen as native is not offered as a target.
        compose.onAllNodesWithText("English", substring = true).assertCountEquals(0)
        tap("Devam")
        see("Bitir")
        // The single toggle turns notifications on and brings up the permission dialog; Şimdi
        // değil closes it.
        compose.onNode(isToggleable()).performClick()
        see("Bildirim izni")
        see("İzin ver")
        tap("Şimdi değil")
        compose.onAllNodesWithText("Bildirim izni").assertCountEquals(0)
        tap("Bitir")
        see("Ana sayfa")
        val settings = runBlocking { store(scenario).settingsFlow.first() }
        assertEquals(English, settings.nativeLanguage)
        assertEquals(Turkish, settings.targetLanguage)
        scenario.close()
        // A relaunch skips onboarding and opens on slot 0 of the pair just chosen.
        launch()
        val first = runBlocking { WordRepository(app).pickRandomEntry(Turkish, English, 0)!! }
        see(first.word)
        see(first.meaning)
        // Position 1 of 12.
        see("1/12")
        compose.onAllNodesWithText("Başla").assertCountEquals(0)
    }

    @Test fun homeStepsThroughWordsAndHistoryListsThemNewestFirst() {
        val scenario = onboarded()
        see(word(0).word)
        see("1/12")
        see("Bildirimler kapalı")
        tap("İzin ver")
        // İzin ver requests POST_NOTIFICATIONS from the system.
        scenario.onActivity { assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(it).lastRequestedPermission.requestedPermissions[0]) }
        tap("Sonraki")
        see(word(1).word)
        see("2/12")
        // Both shown words count toward today.
        see("Bugün 2 kelime")
        tap("Önceki")
        see("1/12")
        tap("Geçmiş")
        see(word(1).word)
        val tops = listOf(word(0).word, word(1).word).map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // After Önceki, word 0 was the last word shown, so it is listed above word 1.
        assertTrue("newest first", tops[0] < tops[1])
        compose.onNodeWithText(word(1).word).performClick()
        // Tapping a history entry opens it with its example sentence.
        see(word(1).exampleTarget)
    }

    @Test fun deepLinkShowsTheWordOrNotFound() {
        // Id 3 shows a node reading journey; the unknown id 999 shows the not-found message.
        launch("vocabdaily://word/3").also { see("journey") }.close()
        launch("vocabdaily://word/999")
        see("Kelime bulunamadı")
    }

    @Test fun settingsRescheduleAndLevelFilterReachHome() {
        // This test uses a WorkManager with the app's own configuration.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as WordPalApp).workManagerConfiguration)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Exact alarms are allowed, so the first rate changes need no extra prompt.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        onboarded()
        tap("Ayarlar")
        tap("B2")
        tap("Bildirimler")
        compose.onNode(isToggleable()).performClick()
        // Idles the main looper so pending enqueues land before the work is read.
        val works = {
            shadowOf(Looper.getMainLooper()).idle()
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(ReminderScheduler.WORK_NAME).get()
        }
        compose.waitUntil(10_000) { works().any { !it.state.isFinished } }
        tap("Günde 2")
        // Günde 2: 1440 / 2 = 720 min, or 12 h in milliseconds.
        compose.waitUntil(10_000) { works().any { !it.state.isFinished && it.periodicityInfo?.repeatIntervalMillis == 12 * 3_600_000L } }
        // Exact alarms are now denied, so the next rate change asks for that permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        tap("Günde 3")
        see("Kesin alarm izni")
        tap("Şimdi değil")
        compose.onNode(isToggleable()).performClick()
        // With reminders off, every work under WORK_NAME is finished or cancelled.
        compose.waitUntil(10_000) { works().all { it.state.isFinished } }
        tap("Ana sayfa")
        // The B2 level set in settings limits home to its two words, hence 1/2.
        see(word(0, "B2").word)
        see("1/2")
    }
}
