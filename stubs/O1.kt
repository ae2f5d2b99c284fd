// Stands for profileinstaller's ProfileInstaller.DiagnosticsCallback (f = onResultReceived, i = a diagnostic).
package O1

import java.io.Serializable

interface d_2 {
    fun f(resultCode: Int, cause: Serializable?)
    fun i()
}
