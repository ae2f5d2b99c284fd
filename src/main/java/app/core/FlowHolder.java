/*
 * Holds a Compose snapshot state seeded with a StateInit built from the given int, where a write
 * counts as a change only if the new value is not equal to the old one.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class FlowHolder implements StateSource {
    public final MutableState<StateInit> state;

    public FlowHolder(int value) { state = SnapshotStateKt.mutableStateOf(new StateInit(value), SnapshotStateKt.structuralEqualityPolicy()); }
}
