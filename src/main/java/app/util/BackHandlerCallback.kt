/*
 * Connects the platform's back-press callbacks to a predictive-back session kept in a shared
 * reference. When a gesture starts, any running session is cancelled and a new ProgressSession is
 * created. Each progress event is sent into that session's channel. Completing the press closes
 * the channel, which ends the flow the handler collects. The same reference is shared with the
 * toggle that enables or disables this callback.
 */
package app.util

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class BackHandlerCallback(
    enabled: Boolean,
    private val state: Ref.ObjectRef<ProgressSession?>,
    private val scope: CoroutineScope,
    private val sessionProvider: State<suspend (Flow<BackEventCompat>) -> Unit>
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackCancelled() {
        state.element?.let { it.cancel(); it.closed = false }
    }

    override fun handleOnBackPressed() {
        val current = state.element
        if (current != null && !current.closed) {
            current.cancel()
            state.element = null
        }
        // A plain press with no start event, or a session that was just cancelled, leaves the
        // reference empty. A non-started session is then created so the handler still runs once.
        if (state.element == null) {
            state.element = ProgressSession(scope, false, sessionProvider.value)
        }
        state.element?.backEvents?.close()
        state.element?.closed = false
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        super.handleOnBackProgressed(backEvent)
        state.element?.backEvents?.trySend(backEvent)
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        super.handleOnBackStarted(backEvent)
        // Only one session is live at a time, so a new gesture cancels the previous one before
        // replacing it.
        state.element?.cancel()
        state.element = ProgressSession(scope, true, sessionProvider.value)
    }
}
