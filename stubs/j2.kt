// Stands for two library classes the shrinker merged into j2.i: a protobuf-lite message (repeated fields s, t, u;
// unknown fields r_3) and datastore-core's single-process coordinator (c = getVersion, j = incrementAndGetVersion).
package j2

import java.util.concurrent.atomic.AtomicInteger

class i {
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var r_3: Any? = null
    private val version = AtomicInteger()

    suspend fun c(): Int = version.get()

    suspend fun j(): Int = version.incrementAndGet()
}
