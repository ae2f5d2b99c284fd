/*
 * One bottom-bar entry; BottomNavBar shows selectedIcon when its route matches.
 */
package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val label: String,
    val route: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector
)
