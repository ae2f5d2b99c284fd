/*
 * One class serves as three different callbacks, and each instance acts only as the one picked by
 * kind: it casts value to whatever that kind expects, so passing the wrong type throws
 * ClassCastException. ComposableScreens uses kind 1 as the word-click callback for MainScreen, and
 * BottomNavBar passes kind 2 as the options lambda for tab navigation. The kind numbers given to
 * ComposableScreens here must match the branches of its Content.
 */
package app.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

/**
 * Kind 0 builds the app's navigation graph, kind 1 opens the word with the given id,
 * any other kind configures bottom-bar navigation options.
 */
class AppNavGraph(
    private val navController: NavHostController,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (this.kind) {
            0 -> {
                val builder = value as NavGraphBuilder
                // Navigating to the "onboarding" route lands on its start destination, the welcome
                // step.
                builder.navigation(startDestination = "onboarding/welcome", route = "onboarding") {
                    // Each screen holder is built once, when the graph is built, and is reused
                    // every time its destination is shown.
                    val welcome = ComposableScreens(navController, 0)
                    composable("onboarding/welcome") { entry -> welcome.Content(entry) }
                    val nativeLanguage = ComposableScreens(navController, 1)
                    composable("onboarding/native") { entry -> nativeLanguage.Content(entry) }
                    val targetLanguage = ComposableScreens(navController, 2)
                    composable("onboarding/target") { entry -> targetLanguage.Content(entry) }
                    val notifications = ComposableScreens(navController, 3)
                    composable("onboarding/notifications") { entry -> notifications.Content(entry) }
                }
                val main = ComposableScreens(navController, 4)
                builder.composable("main") { entry -> main.Content(entry) }
                val word = ComposableScreens(navController, 5)
                // The IntType argument makes the navigation library parse the path segment as an
                // Int, which ComposableScreens reads back with getInt("id").
                builder.composable(
                    "word/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.IntType })
                ) { entry -> word.Content(entry) }
            }

            // For example, a value of 42 navigates to "word/42".
            1 -> navController.navigate("word/${value as Int}")
            else -> {
                val options = value as NavOptionsBuilder
                // Pops every entry above the start destination of the root graph and saves their
                // state, so restoreState can bring a tab back as it was left.
                options.popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                // Stops a second copy of a destination being pushed when the tab for the current
                // destination is tapped again.
                options.launchSingleTop = true
                options.restoreState = true
            }
        }
    }
}
