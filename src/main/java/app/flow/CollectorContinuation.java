/*
 * Suspension frame for Writer.close that keeps the held mutex, a closed flag and the resumed
 * result. On resume it sets the top bit of labelBits and re-enters close with this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CollectorContinuation extends ContinuationImpl {
    public Mutex sink;
    public boolean closed;
    public Object result;
    public final Writer writer;
    public int labelBits;

    public CollectorContinuation(Writer writer, Continuation continuation) {
        super(continuation);
        this.writer = writer;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        labelBits |= Integer.MIN_VALUE;
        return writer.close(null, this);
    }
}
