/*
 * Suspension frame for Emitter.emit. On resume it stores the result, sets the top bit of labelBits
 * and calls emit again with this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final Emitter sink;

    public EmitContinuation(Emitter sink, Continuation continuation) {
        super(continuation);
        this.sink = sink;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return sink.emit(null, this);
    }
}
