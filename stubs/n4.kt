// Shrunk kotlin.jvm.functions: a_2 = Function0, e_2 = Function2, f_2 = Function3 (its invoke renamed `a`).
package n4

typealias a_2 = () -> Unit

typealias e_2 = (Any, Any) -> Any

interface f_2 : (Any, Any, Any) -> Any {
    fun a(p: Any, q: Any, r: Any): Any
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = a(p1, p2, p3)
}
