/*
 * Maps a kind number to one navigation move. Kinds with no route of their own pop the back stack.
 */
package app.navigation

import androidx.navigation.NavHostController

/** A screen's navigation callback; [kind] is the one ComposableScreens and MainNavGraph hand out. */
class NavigationAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate("onboarding/native")
            1 -> navController.navigate("onboarding/target")
            3 -> navController.navigate("onboarding/notifications")
            // Popping the onboarding graph inclusively removes every onboarding screen, so Back
            // from main does not return into onboarding.
            5 -> navController.navigate("main") { popUpTo("onboarding") { inclusive = true } }
            9 -> navController.navigate("main/notifications")
            // 2, 4, 6: back a step in onboarding; 7: word detail; 8, 10, 11: settings, notifications, profile
            else -> navController.popBackStack()
        }
    }
}
