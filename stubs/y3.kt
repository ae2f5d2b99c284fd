// Stands for Guava's BaseEncoding (not served): e_2.c = base64(), whose c encodes.
package y3

import android.util.Base64

object e_2 {
    @JvmField val c = Encoding()
}

class Encoding {
    fun c(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
