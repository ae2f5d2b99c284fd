/*
 * Suspension frame for Pipeline.advance that keeps the pipeline, the current stage and a started
 * flag. On resume it flags labelBits and calls advance(owner, false, this).
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineContinuation extends ContinuationImpl {
    public Pipeline pipeline;
    public Stage stage;
    public boolean started;
    public Object result;
    public int labelBits;
    public final Pipeline owner;

    public PipelineContinuation(Pipeline owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return Pipeline.advance(owner, false, this);
    }
}
