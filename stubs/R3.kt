// Stands for grpc-core and protobuf-lite internals no served library has: b1 = ManagedChannelImpl, i1_2 = a client
// transport's listener, v2_2 = a message producer, p0_2 = GzipInflatingBuffer, o2_2.r = a new repeated field,
// w2_2 = the unknown-field set (s its empty instance).
package R3

import P3.C0_2
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.CRC32

/**
 * The channel's shutdown flags: [G] shut down, [I] terminating; [E] its delayed transport, [Z] what is in use. The
 * stand-in has no resolver, subchannels or transports, so its shutdown steps (x, q, r) and Z.n have nothing to act on.
 */
class b1 {
    @JvmField val G = AtomicBoolean()
    @JvmField var I = false
    @JvmField val E = Any()
    @JvmField val Z = InUse()

    fun x(verifyActive: Boolean) {}

    class InUse {
        fun n(user: Any, inUse: Boolean) {}
    }

    companion object {
        @JvmStatic
        fun q(channel: b1) {}

        @JvmStatic
        fun r(channel: b1) {}
    }
}

/** a = terminated, c = in use or not, l = shut down, q = ready (filters the attributes), o = ready. */
interface i1_2 {
    fun a()
    fun c(v: Boolean)
    fun l(c0_2: C0_2)
    fun q(arg: P3.b_2): P3.b_2
    fun o()
}

interface v2_2 {
    fun next(): InputStream?
}

/** Gzip input: bytes [v] until [w] of [u] are buffered, [r] holds the rest; [s_3] sums what was read, [D] counts it. */
class p0_2(@JvmField val r: Readable) {
    @JvmField val u = ByteArray(512)
    @JvmField var v = 0
    @JvmField var w = 0
    @JvmField val s_3 = CRC32()
    @JvmField var D = 0

    /** Bytes still to read: [t] of them; y reads one, q reads into an array. */
    class Readable(private val data: ByteArray) {
        private var pos = 0
        val t get() = data.size - pos

        fun y() = data[pos++].toInt() and 0xFF

        fun q(dest: ByteArray, offset: Int, length: Int) {
            System.arraycopy(data, pos, dest, offset, length)
            pos += length
        }
    }
}

object o2_2 {
    @JvmStatic
    fun r(): MutableList<Any?> = ArrayList()
}

class w2_2 {
    companion object {
        @JvmField val s = w2_2()
    }
}
