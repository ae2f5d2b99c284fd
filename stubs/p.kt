// Stands for androidx.collection's MutableScatterMap internals, which are not public: y_2's metadata a (one byte a
// slot, below 0x80 when full, 0x80 empty, 0xFE deleted; eight slots a word, and a last word never scanned), keys b,
// values c; d = findInsertIndex, e = get, g = remove, h = removeValueAt. E_2.a is the empty group.
package p

object E_2 {
    @JvmField val a = longArrayOf(-0x7f7f7f7f7f7f7f80L)
}

class y_2 {
    @JvmField var a = LongArray(2) { E_2.a[0] }
    @JvmField var b = arrayOfNulls<Any?>(7)
    @JvmField var c = arrayOfNulls<Any?>(7)
    private var used = 0

    private fun meta(a: LongArray, i: Int) = (a[i shr 3] ushr ((i and 7) shl 3) and 0xFF).toInt()

    private fun mark(i: Int, m: Int) {
        val s = (i and 7) shl 3
        a[i shr 3] = a[i shr 3] and (0xFFL shl s).inv() or (m.toLong() shl s)
    }

    private fun start(key: Any?) = (key.hashCode() and Int.MAX_VALUE) % b.size

    private fun find(key: Any?): Int {
        var i = start(key)
        while (true) {
            val m = meta(a, i)
            if (m == 0x80) return -1
            if (m < 0x80 && b[i] == key) return i
            i = (i + 1) % b.size
        }
    }

    /** The slot of [key]; when it is absent, the inverse of the slot now taken for it. */
    fun d(key: Any?): Int {
        find(key).let { if (it >= 0) return it }
        if ((used + 1) * 4 > b.size * 3) grow()
        var i = start(key)
        while (meta(a, i) < 0x80) i = (i + 1) % b.size
        if (meta(a, i) == 0x80) used++
        mark(i, key.hashCode() and 0x7F)
        return i.inv()
    }

    fun e(key: Any?): Any? = find(key).let { if (it < 0) null else c[it] }

    fun g(key: Any?): Any? = find(key).let { if (it < 0) null else h(it) }

    fun h(index: Int): Any? {
        mark(index, 0xFE)
        b[index] = null
        return c[index].also { c[index] = null }
    }

    private fun grow() {
        val old = a
        val keys = b
        val values = c
        val n = keys.size * 2 + 1
        a = LongArray(n / 8 + 2) { E_2.a[0] }
        b = arrayOfNulls(n)
        c = arrayOfNulls(n)
        used = 0
        for (i in keys.indices) if (meta(old, i) < 0x80) d(keys[i]).inv().let { b[it] = keys[i]; c[it] = values[i] }
    }
}
