package app.core;

import O.X_2;
import O.d_2;
import O.k0_2;

public final class FlowHolder implements StateSource {
    public final k0_2 state;

    /**
     * state is built once here from value and never reassigned.
     */
    public FlowHolder(int value) { state = d_2.M(new StateInit(value), X_2.w); }
}
