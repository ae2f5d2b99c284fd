// Shrunk ui-graphics: N_2 = SolidColor, s_2 = Color (s_2.b = Color.Black, in app.ui's ShrunkMembers.kt).
package h0

import androidx.compose.ui.graphics.SolidColor

typealias N_2 = SolidColor

typealias s_2 = androidx.compose.ui.graphics.Color
