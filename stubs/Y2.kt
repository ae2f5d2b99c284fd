// Stand-in for the shrunk play-services precondition helpers.
package Y2

object A_2 {
    @JvmStatic
    fun h(value: String?): String = if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null") else value
}
