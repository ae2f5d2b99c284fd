// Stands for Guava's Preconditions (shrunk into this package): o = checkState.
package app.ui.screens

object j_2 {
    @JvmStatic
    fun o(expression: Boolean, message: String) = check(expression) { message }
}
