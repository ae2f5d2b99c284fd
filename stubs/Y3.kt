// Stands for PerfMark (not served; b_2.c starts a task, b_2.a is its no-op implementation) and a helper of which
// only the constructor is called (c_2, kept in ProfileHolder before API 28).
package Y3

object b_2 {
    @JvmField val a = Any()

    @JvmStatic
    fun c() {}
}

class c_2(@JvmField val a: Int)
