/*
 * Picks which screen a navigation destination shows, based on kind, and hands that screen its
 * navigation callbacks as NavigationAction or AppNavGraph objects built from the shared
 * controller. AppNavGraph kind 0 creates one instance per destination, with kinds 0–5 in the order
 * the routes are registered.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.onboarding.LanguageSelectionScreen
import app.ui.profile.ProfileScreen
import app.ui.screens.NotificationsScreen
import app.ui.screens.SettingsScreen
import app.ui.screens.WelcomeScreen
import app.ui.screens.WordDetailScreen

class ComposableScreens(
    private val navController: NavHostController,
    private val kind: Int
) {
    /**
     * Shows the screen of one navigation destination, chosen by [kind].
     */
    @Composable
    fun Content(entry: NavBackStackEntry) {
        // Each callback is remembered with navController as the key, so the same object is reused
        // across recompositions and replaced only when the controller changes.
        when (this.kind) {
            0 -> WelcomeScreen(
                remember(navController) { NavigationAction(navController, 0) }
            )
            // One LanguageSelectionScreen serves two steps, and the boolean first argument tells
            // them apart: true here, false for kind 2. Each step gets its own pair of action
            // kinds.
            1 -> LanguageSelectionScreen(
                true,
                remember(navController) { NavigationAction(navController, 1) },
                remember(navController) { NavigationAction(navController, 2) }
            )
            2 -> LanguageSelectionScreen(
                false,
                remember(navController) { NavigationAction(navController, 3) },
                remember(navController) { NavigationAction(navController, 4) }
            )
            3 -> NotificationsScreen(
                remember(navController) { NavigationAction(navController, 5) },
                remember(navController) { NavigationAction(navController, 6) }
            )
            // The callback navigates to "word/{id}" for the Int it receives.
            4 -> MainScreen(
                remember(navController) { AppNavGraph(navController, 1) }
            )
            5 -> {
                // A missing argument bundle gives 0. For example, the route "word/42" yields 42.
                val id = entry.arguments?.getInt("id") ?: 0
                WordDetailScreen(
                    id,
                    remember(navController) { NavigationAction(navController, 7) }
                )
            }
            // Any kind of 7 or more, or any negative kind, falls through to ProfileScreen.
            6 -> SettingsScreen(
                remember(navController) { NavigationAction(navController, 8) },
                remember(navController) { NavigationAction(navController, 9) }
            )
            else -> ProfileScreen(
                remember(navController) { NavigationAction(navController, 11) }
            )
        }
    }
}
