/*
 * A gesture handler reads GestureEvent values from its owner's nullable channel, which starts as
 * null. GestureEvent is sealed, so a when over it covers updates, the end and cancellation without
 * an else branch.
 */
package gesture

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.channels.Channel

/** The pointer input a gesture reads. */
interface PointerScope {
    /** Waits until no pointer is down any more. */
    suspend fun awaitGestureEnd()
}

/** What a gesture sends to its handler: moves, then its end or its cancellation. */
sealed class GestureEvent

class PointerUpdate(val delta: Offset) : GestureEvent()

/**
 * The end and cancellation events carry no data, so handlers can match them by identity.
 */
object EndOfStream : GestureEvent()

object Cancelled : GestureEvent()

/** The node that owns a gesture; [eventChannel] carries its events while a gesture runs. */
class PointerOwner(var eventChannel: Channel<GestureEvent>? = null)
