// Stands for material3 (androidx.compose.material3): J0_2 = RippleConfiguration, L0_2.b = LocalRippleConfiguration,
// d0_2.a = LocalContentColor, f0_2 = the ripple node (J its colour), M0_2 = a fixed colour (c, packed).
// Only what app.profile.ProfileHolder uses.
@file:OptIn(ExperimentalMaterial3Api::class)

package L

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

typealias J0_2 = RippleConfiguration

object L0_2 {
    @JvmField val b = LocalRippleConfiguration
}

object d0_2 {
    @JvmField val a = LocalContentColor
}

class f0_2(@JvmField val J: ColorProducer) : Modifier.Node(), CompositionLocalConsumerModifierNode

class M0_2(@JvmField val c: Long)
