/*
 * Starts MainActivity under Robolectric, optionally with a deep link, and prints the text nodes
 * once the screen settles.
 */
package com.obdafen.linguaerbay

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app under Robolectric and prints what its screen shows (see README: not part of the suite). */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // Set the link system property to start on a deep link; without it the plain launch runs.
        System.getProperty("link")?.let { intent.data = Uri.parse(it) }
        ActivityScenario.launch<MainActivity>(intent)
        // Waits up to 10 s for the first text, then 500 ms and an idle, so later text is drawn
        // before printing.
        compose.waitUntil(10_000) { texts(compose).isNotEmpty() }
        Thread.sleep(500)
        compose.waitForIdle()
        println("=== screen ===\n" + texts(compose).joinToString("\n"))
    }

    companion object {
        /**
         * The unmerged tree keeps each Text node separate instead of folding it into a merged
         * parent.
         */
        fun texts(compose: ComposeTestRule): List<String> =
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    }
}
