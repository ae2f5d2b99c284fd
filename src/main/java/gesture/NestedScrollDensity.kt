package gesture

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class NestedScrollDensity(density: Density) : Density by density {

    var hasFlung = false
    var isFlinging = false
    val mutex = Mutex()

    /**
     * The caller must unlock the mutex; until then, awaitFling callers stay suspended.
     */
    suspend fun resetFlags() {
        // The lock stays held after this call.
        mutex.lock()
        hasFlung = false
        isFlinging = false
    }

    suspend fun awaitFling(): Boolean {
        // Unless a flag is already set, wait until the lock is released.
        return if (!hasFlung && !isFlinging) {
            // The empty body only waits for whoever holds the lock to release it.
            mutex.withLock { }
            hasFlung
        } else {
            hasFlung
        }
    }
}
