/*
 * Suspension frame for FlowOps.collectAll that keeps the values and their iterator across
 * suspensions, then re-enters collectAll with null arguments and this frame.
 */
package app.flow;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Serializable values;
    public Iterator iterator;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return FlowOps.collectAll(null, null, this);
    }

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }
}
