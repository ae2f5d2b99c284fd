// Shrunk Compose ui: a_2 = Alignment.Companion, i.b = Modifier, m_2.d = Composer.materialize.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmField val B = Alignment.CenterVertically
    @JvmField val C = Alignment.Start
}

object i { @JvmField val b = Modifier }

object m_2 { fun d(composer: Composer, modifier: Modifier) = composer.materialize(modifier) }
