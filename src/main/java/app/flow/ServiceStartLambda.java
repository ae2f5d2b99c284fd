/*
 * A suspend lambda, run with a FlowCollector, that starts the captured job and completes with Unit
 * without emitting anything. create ignores the collector and wraps the same job in a new
 * instance, and invoke creates one and runs it at once. A failed resume result is rethrown before
 * the job is touched.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class ServiceStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job service;

    public ServiceStartLambda(CompletableJob service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // service is only set from a CompletableJob in the constructor, so this cast always succeeds.
        ServiceStartLambda lambda = new ServiceStartLambda((CompletableJob) service, continuation);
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
        // Job.start returns false and does nothing if the job is already active or finished, so
        // repeated runs leave the job as it is.
        service.start();
        return Unit.INSTANCE;
    }
}
