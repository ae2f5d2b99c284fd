/*
 * Lists the four bottom tabs with their routes and icons. It also builds the main screen: a nested
 * NavController, the current destination it observes, and a Scaffold. The bottom bar is built from
 * that destination and the controller. The content hands the Scaffold's padding to BottomNavBar's
 * Content together with the word-click callback.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.NotificationBellContent

/**
 * The routes here must match those registered in MainNavGraph, or selecting a tab navigates to an
 * unknown route.
 */
val bottomNavItems = listOf(
    BottomNavItem("Ana sayfa", "main/home", Icons.Filled.Home, Icons.Outlined.Home),
    BottomNavItem("Geçmiş", "main/history", Icons.AutoMirrored.Filled.List, Icons.AutoMirrored.Outlined.List),
    BottomNavItem("Ayarlar", "main/settings", Icons.Filled.Settings, Icons.Outlined.Settings),
    BottomNavItem("Profil", "main/profile", Icons.Filled.Person, Icons.Outlined.Person),
)

/** The main tabs: their NavHost, and the bottom bar over the current destination. */
@Composable
fun MainScreen(onWordClick: (Int) -> Unit) {
    val navController = rememberNavController()
    // Null until the NavHost has a back stack entry, so the bottom bar must handle having no
    // destination.
    val destination = navController.currentBackStackEntryAsState().value?.destination
    @Suppress("UNCHECKED_CAST")
    Scaffold(bottomBar = NotificationBellContent(destination, 1, navController) as @Composable () -> Unit) { padding ->
        BottomNavBar(navController, onWordClick).Content(padding)
    }
}
