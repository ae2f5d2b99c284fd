/*
 * Represents one back gesture. Events are sent into a buffered channel, and a job in the given
 * scope runs ProgressCollector with onBack over them. cancel closes the channel and stops that
 * job.
 */
package app.util

import androidx.activity.BackEventCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** One back gesture: its events go through [backEvents] to `onBack`, run in [scope]; [closed] is true while it is predictive. */
class ProgressSession(scope: CoroutineScope, var closed: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    /**
     * BUFFERED lets the dispatcher send progress events without waiting for onBack to consume each
     * one.
     */
    val backEvents = Channel<BackEventCompat>(Channel.BUFFERED)
    private val job = scope.launch(block = ProgressCollector(onBack, this))

    fun cancel() {
        // The channel is cancelled before the job, so its pending events are dropped and the
        // collecting side sees a cancellation.
        backEvents.cancel(CancellationException("onBack cancelled"))
        job.cancel()
    }
}
