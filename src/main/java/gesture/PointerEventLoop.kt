package gesture

import kotlin.jvm.internal.Ref

@Suppress("unused")
internal class PointerEventLoop(

    private val holder: Ref.ObjectRef<GestureEvent?>,
    private val owner: PointerOwner,
) {

    suspend fun run(collector: (PointerUpdate) -> Unit) {
        // Hands every update to the collector until the stream ends or is cancelled.
        while (true) {
            // The first pass handles the event already in the holder before receiving a new one.
            val event = holder.element
            // Terminal events end the loop without reaching the collector.
            if (event is EndOfStream || event is Cancelled) {
                return
            }
            (event as? PointerUpdate)?.let { collector(it) }
            holder.element = owner.eventChannel?.receive()
        }
    }
}
