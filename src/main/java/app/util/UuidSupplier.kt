package app.util

import java.util.UUID
import kotlin.jvm.internal.Lambda

// Mode 0 yields a fresh random id string, the other modes yield null
class UuidSupplier(arity: Int, private val mode: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Only mode 0 makes a new id on each call; modes 1 and 2 both return null.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        @JvmField
        val RANDOM_KEY = UuidSupplier(0, 0)

        @JvmField
        val NULL_VALUE = UuidSupplier(0, 1)

        @JvmField
        val NULL_FALLBACK = UuidSupplier(0, 2)
    }
}
