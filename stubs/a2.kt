// Stands for WorkManager's Data, whose companion (b) converts primitive arrays to boxed ones; the caller converts
// inline, so only the reference remains. The served WorkManager (2.9, Java) has no companion, so b is this object.
package a2

object h_2 {
    @JvmField val b: Any = this
}
