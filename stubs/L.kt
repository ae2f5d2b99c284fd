// Shrunk material3: c1_2.b = Text, K0_2.g = TextButton, D0_2.a = NavigationBar, n0_2.a = Icon, m1_2.a = LocalTypography,
// X_2.a = LocalColorScheme. Where no default mask is passed, the shrinker folded the callers' constant mask into
// the method: the null/0 arguments there are the defaults.
// J0_2 = RippleConfiguration, L0_2.b = LocalRippleConfiguration, d0_2.a = LocalContentColor, f0_2 = the ripple node
// (J its colour), M0_2 = a fixed colour (c, packed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package L

import O.call
import O.slot
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object m1_2 { @JvmField val a = LocalTypography }
object X_2 { @JvmField val a = LocalColorScheme }

object c1_2 {
    /**
     * Only text, modifier, colour, alignment and style reach Text; every other argument is ignored
     * here, while material3's Text applies them.
     */
    fun b(text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
          decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
          style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) = composer.call {
        Text(text!!, modifier ?: Modifier, if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()), textAlign = align as TextAlign?,
            style = style ?: LocalTextStyle.current)
    }
}

object K0_2 {
    /**
     * Only onClick, modifier and content are passed on, so TextButton keeps its default of enabled
     * and a disabled button still clicks here, unlike material3, which honours enabled.
     */
    fun g(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
          interactionSource: Any?, content: Any, composer: Composer, changed: Int) = composer.call {
        TextButton(onClick, modifier ?: Modifier, content = slot<@Composable RowScope.() -> Unit>(content))
    }
}

object D0_2 {
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: Any?, content: Any, composer: Composer,
          changed: Int) = composer.call { NavigationBar(modifier ?: Modifier, content = slot<@Composable RowScope.() -> Unit>(content)) }
}

object n0_2 {
    /**
     * tint is ignored, unlike material3's Icon, which tints with it.
     */
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        composer.call { Icon(icon, description, modifier ?: Modifier) }
}

typealias J0_2 = RippleConfiguration

object L0_2 { @JvmField val b = LocalRippleConfiguration }
object d0_2 { @JvmField val a = LocalContentColor }

class f0_2(@JvmField val J: ColorProducer) : Modifier.Node(), CompositionLocalConsumerModifierNode

class M0_2(@JvmField val c: Long)
