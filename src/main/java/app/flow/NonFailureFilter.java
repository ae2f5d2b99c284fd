/*
 * A suspend predicate that passes every Stage except a Failure, with the item stored by create and
 * tested in invokeSuspend. invoke builds a fresh instance for each item, so no state carries over
 * between calls.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonFailureFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        NonFailureFilter filter = new NonFailureFilter(2, continuation);
        filter.item = o;
        return filter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((NonFailureFilter) create((Stage) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A Failure yields false and any other Stage yields true; a null item also yields true,
        // since instanceof fails on null.
        return !((Stage) item instanceof Failure);
    }

    public NonFailureFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
