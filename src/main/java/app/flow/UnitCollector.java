/*
 * A single shared FlowCollector with no state that drops each emitted value and returns Unit, so
 * collecting into it runs a flow only for its side effects.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector implements FlowCollector {
    public static final UnitCollector INSTANCE;

    static {
        INSTANCE = new UnitCollector();
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
