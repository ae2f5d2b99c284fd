/*
 * Wraps a single untyped value whose meaning depends on `kind`, and exposes many unrelated
 * operations on it. Each method casts `value` to the type it expects, so calling a method that
 * does not match the stored object fails with ClassCastException. One group treats `value` as a
 * `p.y_2` whose slots hold either one value or a MutableScatterSet of values, giving a multi-value
 * map. Another group reads from a `p0_2` buffer, feeding every consumed byte into its CRC32 and
 * counter. The remaining methods forward callbacks to the wrapped object, log profile-installer
 * results or format a header array.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.profile

import L.J0_2
import L.L0_2
import L.M0_2
import L.d0_2
import L.f0_2

import N0.h_2
import N0.l_2

import N4.f_2

import O.X_2
import O.Y0_2
import O.Z0_2
import O.k0_2

import O1.d_2

import P3.C0_2
import P3.m0

import R3.b1
import R3.i1_2
import R3.o2_2
import R3.p0_2
import R3.v2_2
import R3.w2_2

import W2.e_2

import Y2.k_2

import android.os.Build
import android.util.Log
import android.util.SparseArray

import androidx.collection.MutableScatterSet
import androidx.emoji2.text.EmojiCompat
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Preconditions
import com.google.common.io.BaseEncoding

import h0.s_2

import j2.i

import java.io.InputStream
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32

import kotlinx.serialization.descriptors.SerialDescriptor

import p.E_2
import p.y_2

/**
 * `kind` is fixed at construction and selects the backing object and the `toString` format.
 * `value` is mutable and is cleared by `next`.
 */
class ProfileHolder(
    val kind: Int,
    var value: Any?
) : OnCompleteListener<Any?>, d_2, i1_2, v2_2, Y2.d_2, Y2.b_2, Y2.c_2 {
    constructor(kind: Int, dummy: Boolean) : this(kind, null)
    /**
     * Copies builder.s into a fresh String array sized to match, and uses kind 19 so `toString`
     * prints it as name/value pairs.
     */
    constructor(builder: Y0_2) : this(19, builder.s.toArray(arrayOfNulls<String>(builder.s.size)))

    constructor(kind: Int) : this(kind, null) {
        // Kinds 6, 9, 10, 14 and 26 get specific containers. Every other kind, including ones
        // unrelated to those, falls back to a k_2 on API 28 and above or a Y3.c_2 below it, both
        // built with 3.
        value = when (kind) {
            6  -> ConcurrentHashMap<Any?, Any?>(16)
            9  -> SparseArray<Any?>(10)
            10 -> {
                E_2.a
                y_2()
            }
            14 -> w2_2.s as Any
            26 -> HashMap<Any?, Any?>()
            else -> if (Build.VERSION.SDK_INT >= 28) k_2(3) else Y3.c_2(3)
        }
    }

    fun createBundle(): i {
        val bundle = j2.i()
        // Fields s, t and u each get their own o2_2.r() result, and the bundle keeps the current
        // `value`, which must be a w2_2 as kind 14 stores.
        bundle.s = o2_2.r()
        bundle.t = o2_2.r()
        bundle.u = o2_2.r()
        bundle.r_3 = value as w2_2
        return bundle
    }

    @Suppress("UNCHECKED_CAST")
    fun removeValueFromAll(value: Any?) {
        val p = this.value as p.y_2
        val array = p.a
        // Metadata is scanned one Long word (eight control bytes) at a time, and `i` is the last
        // word index. An array of fewer than two words returns at once.
        val i = array.size - 2
        if (i < 0) return

        var i2 = 0
        while (true) {
            var matches = array[i2]
            // Skips the whole word when the bit test fails. Inside a word, a byte whose high bit
            // is clear (below 128) marks a slot that is checked.
            if (matches.inv().shl(7) and matches and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for every word before the last and 7 for the last. With array.size 3, i
                // is 1: at i2 0, (0-1).inv() is 0, so n is 8; at i2 1, (0).inv() is -1, ushr 31
                // gives 1, so n is 7.
                val n = 8 - ((i2 - i).inv() ushr 31)
                for (j in 0 until n) {
                    if (matches and 0xFFL < 128L) {
                        val index = (i2 shl 3) + j
                        val old = p.b[index]
                        val stored = p.c[index]
                        // A set slot is cleared only once removing `value` leaves it empty. A
                        // plain slot is cleared only on identity, not equals.
                        val removed = if (stored is MutableScatterSet<*>) {
                            val set = stored as MutableScatterSet<Any?>
                            set.remove(value)
                            set.isEmpty()
                        } else {
                            stored === value
                        }
                        if (removed) p.h(index)
                    }
                    matches = matches shr 8
                }
                if (n != 8) return
            }
            if (i2 == i) return
            i2++
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun putMerged(key: Any?, newValue: Any?) {
        val p  = this.value as p.y_2
        // A negative result means the key is absent, and its bitwise inverse is the free slot to
        // write to.
        val hc = p.d(key)
        val add = hc < 0
        val old = if (add) null else p.c[hc]
        var value = newValue
        // Merging rules: put(k, a) stores a. A later put(k, b) with b !== a stores a new set {a,
        // b}. put(k, c) then adds c to that set. Re-putting the same instance leaves the slot
        // unchanged.
        if (old != null) {
            if (old is MutableScatterSet<*>) {
                (old as MutableScatterSet<Any?>).add(value)
                value = old
            } else if (old !== value) {
                val b = MutableScatterSet<Any?>()
                b.add(old)
                b.add(value)
                value = b
            } else {
                value = old
            }
        }
        if (add) {
            val index = hc.inv()
            p.b[index] = key
            p.c[index] = value
        } else {
            p.c[hc] = value
        }
    }

    fun resolveState(): Z0_2 {
        val store = EmojiCompat.get()
        // When store.b() is 1, the result is an l_2 built with true. Otherwise a new state is made
        // from false and X_2.w, and an h_2 holding it and this holder is passed to store.h. The
        // same state object is returned.
        if (store.b() == 1) {
            return l_2(true)
        } else {
            val zero: k0_2 = O.d_2.M(false, X_2.w)
            store.h(h_2(zero, this))
            return zero
        }
    }

    override fun e(event: ConnectionResult) {
        (value as e_2).e(event)
    }

    override fun b(value: Int) {
        (this.value as W2.d_2).b(value)
    }

    override fun d() {
        (value as W2.d_2).d()
    }

    override fun g(event: ConnectionResult) {
        // An event whose `s` is 0 calls ctx.e with null and ctx.s(). Any other event goes to
        // ctx.G, and is dropped if G is null.
        val compDown = event.s == 0
        val ctx = this.value as Y2.e_2
        if (compDown) {
            ctx.e(null, ctx.s())
        } else {
            val d = ctx.G
            d?.e(event)
        }
    }

    fun findCachedSerializer(type: SerialDescriptor): Any? {
        val a  = f_2.a
        // Two-level lookup: the descriptor selects an inner map, which is then read with f_2.a. It
        // returns null if either level is missing.
        val b  = (value as ConcurrentHashMap<*, *>)[type] as Map<*, *>?
        return b?.get(a)
    }

    fun dispatchRequest(call: m0, bodyBytes: ByteArray?) {
        Y3.b_2.c()
        try {
            val requestPath = (value as S3.l_2).j.b
            // With path "x" and body bytes {1, 2, 3}, the URL becomes "/x?AQID" and `q` is set to
            // true. Without a body it stays "/x".
            var requestUrl = "/$requestPath"

            if (bodyBytes != null) {
                (value as S3.l_2).q = true
                requestUrl = "$requestUrl?${BaseEncoding.base64().encode(bodyBytes)}"
            }

            // The call to S3.k_2.l runs while holding n.O's monitor.
            synchronized((value as S3.l_2).n.O) {
                S3.k_2.l((value as S3.l_2).n, call, requestUrl)
            }
        } catch (th: Throwable) {
            // If touching Y3.b_2.a fails during error handling, that failure is attached as
            // suppressed, so the original throwable is still the one rethrown.
            try {
                Y3.b_2.a.javaClass
            } catch (throwable: Throwable) {
                th.addSuppressed(throwable)
            }
            throw th
        }
        Y3.b_2.a.javaClass
    }

    override fun a() {
        val s = value as b1
        // Throws IllegalStateException with this message unless s.G is already true. The steps
        // that follow run only after that check, in this order.
        Preconditions.checkState(s.G.get(), "Channel must have been shut down")
        s.I = true
        s.x(false)
        b1.q(s)
        b1.r(s)
    }

    fun available(): Int {
        val s = value as p0_2
        // Counts the unread bytes left in the buffer (w minus v) plus s.r.t.
        return s.w - s.v + s.r.t
    }

    fun readUnsignedByte(): Int {
        val s = value as p0_2
        val buffered = s.w - s.v
        // Buffered bytes come from s.u at position v, and v is advanced. Once the buffer is
        // exhausted, the byte comes from s.r.y(). Masking with 0xFF keeps buffered results within
        // 0..255.
        val byte = if (buffered > 0) {
            val buf  = s.u
            val pos  = s.v
            s.v = pos + 1
            buf[pos].toInt() and 0xFF
        } else {
            s.r.y()
        }
        // Every byte read updates the CRC and the counter D, whichever source it came from.
        s.s_3.update(byte)
        s.D++
        return byte
    }

    /**
     * Returns the stream once and then clears it, so a second call returns null.
     */
    override fun next(): InputStream? = (value as InputStream?).also { value = null }
    override fun toString(): String = when (kind) {
        19 -> {
            buildString {
                @Suppress("UNCHECKED_CAST")
                val headers = this@ProfileHolder.value as Array<String?>
                // Entries are taken in pairs. ["A", "1", "B", "2"] prints "A: 1\nB: 2\n". With an
                // odd length, the last element is not printed.
                val len = headers.size / 2
                for (i in 0 until len) {
                    append(headers.getOrNull(i shl 1)); append(": ")
                    append(headers.getOrNull((i shl 1) + 1)); append("\n")
                }
            }
        }
        else -> super.toString()
    }

    fun readUnsignedShort(): Int {
        val lo = readUnsignedByte()
        val hi = readUnsignedByte()
        // Reads little-endian: bytes 0x34 then 0x12 give 0x1234, which is 4660.
        return lo or (hi shl 8)
    }

    fun getOffset(): Long = when (kind) {
        2    -> {
            val gf = value as f0_2
            var sv = gf.J.p()
            // 16L stands for an unset value, so the fallbacks are consulted
            if (sv == 16L) {
                // The L0_2.b lookup is tried first. The d0_2.a lookup is the last fallback, and
                // its result is used even if it is 16L.
                val selected = y0.f_2.i(gf, L0_2.b) as J0_2?
                sv = if (selected != null && selected.a != 16L) selected.a
                     else (y0.f_2.i(gf, d0_2.a) as s_2).a
            }
            sv
        }
        else -> (value as M0_2).c
    }

    override fun c(v: Boolean) {
        val s = value as b1
        // Passes the stored E together with the flag to s.Z.n.
        s.Z.n(s.E, v)
    }

    override fun o() {}

    override fun onComplete(h: Task<Any?>) {
        val ex = h.exception
        val cont = value as y4.f_2
        // A canceled task has no exception, so it is checked before reading the result.
        // Cancellation goes to cont.h(null) instead of resuming with a value.
        if (ex == null) {
            if (h.isCanceled) cont.h(null)
            else cont.resumeWith(Result.success(h.result))
        } else {
            cont.resumeWith(Result.failure(ex))
        }
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    @Suppress("UNCHECKED_CAST")
    fun copyWithBoxedArrays(m: HashMap<*, *>) {
        // Each key must be a String. A null value is copied as null.
        for (e in m.entries) {
            val key = e.key as String
            val v = e.value
            val target = value as HashMap<String, Any?>
            if (v == null) {
                target[key] = null
                continue
            }
            val clazz: Class<*> = v.javaClass
            // Boxed scalars, String and object arrays are stored as the same instance.
            if (clazz == Boolean::class.javaObjectType || clazz == Byte::class.javaObjectType ||
                clazz == Int::class.javaObjectType || clazz == Long::class.javaObjectType ||
                clazz == Float::class.javaObjectType || clazz == Double::class.javaObjectType ||
                clazz == String::class.java || clazz == Array<Boolean>::class.java ||
                clazz == Array<Byte>::class.java || clazz == Array<Int>::class.java ||
                clazz == Array<Long>::class.java || clazz == Array<Float>::class.java ||
                clazz == Array<Double>::class.java || clazz == Array<String>::class.java
            ) {
                target[key] = v
            } else if (clazz == BooleanArray::class.java) {
                val arr = v as BooleanArray
                a2.h_2.b
                target[key] = arr.toTypedArray()
            } else if (clazz == ByteArray::class.java) {
                val arr = v as ByteArray
                a2.h_2.b
                target[key] = arr.toTypedArray()
            } else if (clazz == IntArray::class.java) {
                val arr = v as IntArray
                a2.h_2.b
                target[key] = arr.toTypedArray()
            } else if (clazz == LongArray::class.java) {
                val arr = v as LongArray
                a2.h_2.b
                target[key] = arr.toTypedArray()
            } else if (clazz == FloatArray::class.java) {
                val arr = v as FloatArray
                a2.h_2.b
                target[key] = arr.toTypedArray()
            } else if (clazz == DoubleArray::class.java) {
                val arr = v as DoubleArray
                a2.h_2.b
                target[key] = arr.toTypedArray()
            } else {
                throw IllegalArgumentException("Key $key has invalid type $clazz")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeEntry(key: Any?, value: Any?): Boolean {
        val m = this.value as p.y_2
        val old = m.e(key) ?: return false
        // Unlike removeValueFromAll, a single stored value here is matched with equals. A set
        // entry drops its key only when the removal empties it.
        return if (old is MutableScatterSet<*>) {
            val set = old as MutableScatterSet<Any?>
            val removed = set.remove(value)
            if (removed && set.isEmpty()) m.g(key)
            removed
        } else {
            if (old == value) {
                m.g(key)
                true
            } else false
        }
    }


    /**
     * Returns its argument unchanged.
     */
    override fun q(arg: P3.b_2): P3.b_2 = arg

    override fun l(c0_2: C0_2) {
        // Performs only the shutdown precondition check from `a`, without the steps that follow it
        // there.
        Preconditions.checkState((value as b1).G.get(), "Channel must have been shut down")
    }

    override fun f(resultCode: Int, cause: Serializable?) {
        // Codes outside this table, such as 9, are logged with an empty message.
        val message = when (resultCode) {
            1  -> "RESULT_INSTALL_SUCCESS"
            2  -> "RESULT_ALREADY_INSTALLED"
            3  -> "RESULT_UNSUPPORTED_ART_VERSION"
            4  -> "RESULT_NOT_WRITABLE"
            5  -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6  -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7  -> "RESULT_IO_EXCEPTION"
            8  -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Only codes 6, 7 and 8 are logged as errors with their cause. Every code is still stored
        // as the receiver's result code.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, cause as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (value as ProfileInstallReceiver).resultCode = resultCode
    }

    companion object {
        @JvmStatic
        fun skipBytes(holder: ProfileHolder, count: Int) {
            val s = holder.value as p0_2
            val buffered = s.w - s.v
            val crc: CRC32 = s.s_3
            val remaining: Int
            // Bytes are consumed from the buffer first and then from s.r, and both parts go into
            // the CRC. With 100 buffered bytes and count 1200, 100 come from the buffer and 1100
            // are read as chunks of 512, 512 and 76.
            if (buffered > 0) {
                val min = Math.min(buffered, count)
                val pos = s.v
                crc.update(s.u, pos, min)
                s.v += min
                remaining = count - min
            } else {
                remaining = count
            }
            if (remaining > 0) {
                val bytes = ByteArray(512)
                var done = 0
                while (done < remaining) {
                    val min = Math.min(remaining - done, 512)
                    s.r.q(bytes, 0, min)
                    crc.update(bytes, 0, min)
                    done += min
                }
            }
            // D grows by the full count, the same as if each byte had been read one at a time. A
            // count of 0 changes nothing.
            s.D += count
        }
    }
}
