// Shrunk foundation-layout: a_2 = padding (i = horizontal/vertical, k = start/top/end, whose defaults are 0 dp),
// c_2.a = fillMaxWidth().
@file:Suppress("UNUSED_PARAMETER")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun i(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, defaults: Int) = modifier.padding(start.dp, top.dp, end.dp)
}

object c_2 { @JvmField val a = Modifier.fillMaxWidth() }
