// Shrunk kotlin: z_2.a = Unit.
package a4

object z_2 {
    @JvmField val a = Unit
}
