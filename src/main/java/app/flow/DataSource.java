package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes a Flow through getData and a suspending collect that takes a two-argument transform.
 */
public interface DataSource {
    Flow getData();

    Object collect(Function2 transform, Continuation continuation);
}
