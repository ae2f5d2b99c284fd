// Shrunk ui-graphics: s_2 = Color.
package h0

typealias s_2 = androidx.compose.ui.graphics.Color
