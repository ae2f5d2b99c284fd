// Shrunk navigation: F_2 = NavHostController, z_2 = NavDestination (nullable: no destination before the first).
package H1

typealias F_2 = androidx.navigation.NavHostController
typealias z_2 = androidx.navigation.NavDestination?
