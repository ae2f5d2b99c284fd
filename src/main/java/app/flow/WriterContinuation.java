/*
 * Suspension frame for Writer.write that keeps the pending value and the held mutex. On resume it
 * flags labelBits and calls write(null, this) so the interrupted write continues.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class WriterContinuation extends ContinuationImpl {
    public Object value;
    public Mutex sink;
    public Object result;
    public final Writer writer;
    public int labelBits;

    public WriterContinuation(Writer writer, Continuation continuation) {
        super(continuation);
        this.writer = writer;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return writer.write(null, this);
    }
}
