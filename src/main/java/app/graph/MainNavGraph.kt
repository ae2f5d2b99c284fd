/*
 * Registers the main area's routes on a NavGraphBuilder. Home's tab callbacks navigate using
 * options built by AppNavGraph. History is a list backed by the home view model. Settings and
 * profile are drawn by ComposableScreens built with kinds 6 and 7, and the notifications page goes
 * back with NavigationAction kind 10.
 */
package app.graph

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.AppNavGraph
import app.navigation.ComposableScreens
import app.navigation.NavigationAction
import app.reminder.ui.BackNavigationScreen
import app.reminder.ui.ItemListContent
import app.ui.screens.HomeScreen
import ui.home.HomeViewModel

/** The main tabs' graph (kind 2): home, history, settings with its notifications page, and profile. */
class MainNavGraph(
    private val navController: NavHostController,
    private val kind: Int,
    private val onWordClick: (Int) -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Returns a factory: given a route, it yields a no-argument click handler that navigates
        // there with AppNavGraph(navController, 2) as the options builder.
        val tab = { route: String -> { navController.navigate(route, AppNavGraph(navController, 2)) } }
        builder.composable("main/home") { HomeScreen(onOpenHistory = tab("main/history"), onOpenSettings = tab("main/settings")) }
        builder.composable("main/history") { History(onWordClick) }
        val settings = ComposableScreens(navController, 6)
        builder.composable("main/settings") { entry -> settings.Content(entry) }
        // Kind 10 falls into NavigationAction's else branch, so this callback pops the back stack.
        builder.composable("main/notifications") { BackNavigationScreen(NavigationAction(navController, 10)) }
        val profile = ComposableScreens(navController, 7)
        builder.composable("main/profile") { entry -> profile.Content(entry) }
    }
}

@Composable
private fun History(onWordClick: (Int) -> Unit, viewModel: HomeViewModel = hiltViewModel()) {
    // Starts from an empty list until the view model's history flow emits.
    val items = viewModel.history.collectAsState(emptyList())
    // A tap opens the word by its pack word id, not by the row's string key.
    ItemListContent(PaddingValues(), items) { onWordClick(it.wordId) }
}
