package gesture

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

private class CancelAwareBlock(
    private val context: CoroutineContext,
    private val block: suspend PointerScope.() -> Unit,
) {

    suspend fun run(scope: PointerScope) {
        // Repeats the block while the outer context is active.
        while (context.isActive) {
            try {
                scope.block()
                // Waits for the current gesture to finish so the block does not restart
                // mid-gesture.
                scope.awaitGestureEnd()
            } catch (e: CancellationException) {
                // Cancellation of the block alone is swallowed; cancellation of the context is rethrown.
                if (!context.isActive) throw e
                // After a block-only cancellation, the rest of that gesture is still skipped
                // before the block repeats.
                scope.awaitGestureEnd()
            }
        }
    }
}
