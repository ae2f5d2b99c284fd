/*
 * A suspend lambda over a FlowCollector that does nothing but rethrow a failed resume result and
 * return Unit. create ignores its argument and builds a fresh instance of arity 2, and invoke runs
 * that instance at once.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class StartLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        StartLambda lambda = new StartLambda(2, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartLambda) create((FlowCollector) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public StartLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
