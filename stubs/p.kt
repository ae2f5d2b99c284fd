// Stands for androidx.collection: y_2 = MutableScatterMap (its internals a = metadata, b = keys, c = values,
// d = findInsertIndex are called through app.profile's RenamedMembers.kt), E_2.a = EmptyGroup.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package p

typealias y_2 = androidx.collection.MutableScatterMap<Any?, Any?>

object E_2 {
    @JvmField val a = androidx.collection.EmptyGroup
}
