// Shrunk material-icons-extended: a_2.c_3 = the cached Icons.Outlined.NotificationsOff (not served; built by its caller).
package a

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var c_3: ImageVector? = null
}
