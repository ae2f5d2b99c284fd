// Shrunk ui-text: f_2 = the TextAlign box.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package Q0

import androidx.compose.ui.text.style.TextAlign

fun f_2(value: Int) = TextAlign(value)
