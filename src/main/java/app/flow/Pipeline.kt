/*
 * Keeps stored data as a versioned Stage in a StateFlow. Reads and writes are serialized by a
 * Mutex. A read keeps the current version, while a write bumps it by one and also pushes the value
 * through a Writer. Emitter unwraps stages for downstream collectors.
 */
package app.flow

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Writes values to [out] until it is closed. */
class Writer(private val out: FlowCollector<Any?>) {
    private val lock = Mutex()
    private var closed = false

    /**
     * The lock serializes emits, and once close has run every further write throws
     * IllegalStateException.
     */
    suspend fun write(value: Any?) = lock.withLock {
        check(!closed) { "This scope has already been closed." }
        out.emit(value)
    }

    /**
     * The cause is ignored; only the closed flag is set, under the same lock as writes.
     */
    suspend fun close(cause: Throwable?) = lock.withLock { closed = true }
}

/** Passes the data of each stage to [out]; a [Failure] throws its error. */
class Emitter(private val out: FlowCollector<Any?>) : FlowCollector<Stage> {
    /**
     * TaggedEvent passes its payload on, Failure rethrows its error to the collector, and any
     * other Stage is dropped.
     */
    override suspend fun emit(value: Stage) = when (value) {
        is TaggedEvent -> out.emit(value.payload)
        is Failure -> throw value.error
        else -> Unit
    }
}

object FlowOps {
    /** Emits every one of [values] to [collector], in order. */
    @JvmStatic
    suspend fun collectAll(values: Iterable<Any?>, collector: FlowCollector<Any?>) {
        for (value in values) collector.emit(value)
    }
}

/** The stored data: [stages] holds its last [Stage]; it is read by [read] and written by [writer], one at a time. */
class Pipeline(private val read: suspend () -> Any?, private val writer: Writer) {
    val stages = MutableStateFlow<Stage?>(null)
    private val lock = Mutex()

    /** The current stage, read first when nothing has been read yet. */
    suspend fun fetch(): Stage = stages.value ?: advance(this, false)

    companion object {
        /** Reads the data again (under the lock unless the caller holds it); a failed read gives a [Failure]. */
        @JvmStatic
        suspend fun advance(owner: Pipeline, locked: Boolean): Stage {
            // Re-enters itself holding the lock with locked true, so callers that already hold it
            // must pass true to avoid waiting on themselves.
            if (!locked) return owner.lock.withLock { advance(owner, true) }
            // A re-read keeps the current version: with priority 3, the new stage is also 3, and
            // with nothing stored it is 0.
            val version = owner.stages.value?.priority ?: 0
            val stage = try {
                owner.read().let { TaggedEvent(it.hashCode(), version, it) }
            } catch (e: IOException) {
                Failure(e, version)
            }
            owner.stages.value = stage
            return stage
        }

        /** Writes [value] and makes it the current data under the next version. */
        @JvmStatic
        suspend fun dispatch(owner: Pipeline, value: Any?): Stage = owner.lock.withLock {
            owner.writer.write(value)
            // The write happens first, so if it throws, the version is not bumped. Otherwise
            // version 3 becomes 4, and with nothing stored the first write gets 1.
            TaggedEvent(value.hashCode(), (owner.stages.value?.priority ?: 0) + 1, value).also { owner.stages.value = it }
        }
    }
}
