// Shrunk material-icons: d_2 = the ImageVector.Builder that materialIcon makes (24 dp, 24x24 viewport),
// d_2.a = materialPath (adds the built path nodes), b() = build.
package n0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)
    fun b() = builder.build()

    companion object {
        fun a(icon: d_2, nodes: List<PathNode>, fill: Brush) = icon.builder.addPath(nodes, fill = fill)
    }
}
