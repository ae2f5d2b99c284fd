/*
 * Suspension frame for j2.i.c that keeps the reader across suspension. On resume it sets the top
 * bit of labelBits and calls c on the captured source with this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public j2.i reader;
    public final j2.i source;
    public int labelBits;

    public ReadContinuation(j2.i source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return source.c(this);
    }
}
