package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Semaphore;

/**
 * Suspension frame for j2.i.j that keeps a collector and a Semaphore across suspension. On resume
 * it sets the top bit of labelBits and re-enters j on the upstream with this frame.
 */
public final class UpstreamContinuation extends ContinuationImpl {
    public j2.i collector;
    public Semaphore source;
    public Object result;
    public int labelBits;
    public final j2.i upstream;

    public UpstreamContinuation(j2.i upstream, Continuation continuation) {
        super(continuation);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return upstream.j(this);
    }
}
