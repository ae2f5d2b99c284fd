// Shrunk ui-graphics: N_2 = SolidColor, s_2 = Color.Companion (b = Black).
package h0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias N_2 = SolidColor

object s_2 { val b = Color.Black }
