/*
 * Applies an enabled flag to the back callback. Disabling it also closes the pending session's
 * channel and clears the shared reference, so the next gesture starts fresh.
 */
package app.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CallbackToggle(
    private val callback: BackHandlerCallback,
    private val enabled: Boolean,
    private val sessionRef: Ref.ObjectRef<ProgressSession?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.isEnabled = enabled
        if (!enabled) {
            sessionRef.element?.backEvents?.close()
            sessionRef.element = null
        }
    }
}
