/*
 * A suspend predicate over Stage items that keeps only TaggedEvent items whose priority does not
 * exceed that of the Stage captured at construction. create copies that reference and stores the
 * incoming item, and invoke builds such a copy and evaluates it at once.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChangedFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final Stage reference;

    public ChangedFilter(Stage stage, Continuation continuation) {
        super(2, continuation);
        this.reference = stage;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        ChangedFilter filter = new ChangedFilter(reference, continuation);
        filter.item = o;
        return filter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ChangedFilter) create((Stage) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Stage stage = (Stage) item;
        boolean match = stage instanceof TaggedEvent;
        // With a reference priority of 3, a TaggedEvent of priority 3 passes and one of priority 4
        // is dropped; any Stage that is not a TaggedEvent is dropped whatever its priority.
        if (match && stage.priority <= reference.priority) {
            return true;
        } else {
            return false;
        }
    }
}
