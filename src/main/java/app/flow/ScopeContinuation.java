/*
 * Suspension frame for Pipeline.dispatch that holds the owner, a value and a CompletableDeferred
 * across suspension. On resume it flags labelBits and calls dispatch(scope, null, this).
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;

public final class ScopeContinuation extends ContinuationImpl {
    public Pipeline owner;
    public Object value;
    public CompletableDeferred flow;
    public Object result;
    public final Pipeline scope;
    public int labelBits;

    public ScopeContinuation(Pipeline scope, Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return Pipeline.dispatch(scope, null, this);
    }
}
