package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import y4.V_2;
import y4.l0_2;

public final class ServiceStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final V_2 service;

    public ServiceStartLambda(l0_2 service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // service is only set from an l0_2 in the constructor, so this cast always succeeds.
        ServiceStartLambda lambda = new ServiceStartLambda((l0_2) service, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ServiceStartLambda) create((FlowCollector) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // start runs on every invocation; each collection gets its own lambda from create.
        service.start();
        return Unit.INSTANCE;
    }
}
