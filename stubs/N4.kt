// Stands for kotlinx-serialization-json's descriptor schema cache; a = the key of a descriptor's JSON-names map.
package N4

object f_2 {
    @JvmField val a = Any()
}
