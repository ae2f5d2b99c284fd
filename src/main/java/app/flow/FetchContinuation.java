/*
 * Suspension frame for Pipeline.fetch. On resume only labelBits2 gets its top bit set, while
 * labelBits and owner hold state that fetch keeps between suspensions.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Pipeline owner;
    public int labelBits;
    public Object result;
    public final Pipeline source;
    public int labelBits2;

    public FetchContinuation(Pipeline source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits2 |= Integer.MIN_VALUE;
        return source.fetch(this);
    }
}
