/*
 * Provides three lazy iterators driven by a ValueSequence's source and nextValue. ValueIterator
 * either filters or maps: with mode -1 it looks ahead one item and keeps it, and with mode 0 it
 * maps each source item with no lookahead. ChainedIterator flattens the iterators produced per
 * item. ProducerIterator unfolds: it calls the source function once, then feeds each result to
 * nextValue until null.
 */
package app.sequence

/**
 * Iterates the source sequence of a [ValueSequence]: mode -1 leaves out the values its function holds true for,
 * mode 0 gives the function's result for each value.
 */
class ValueIterator(private val sequence: ValueSequence, private val mode: Int = -1) : Iterator<Any?> {
    private val source = (sequence.source as Sequence<*>).iterator()
    private var ready = false
    private var item: Any? = null

    override fun hasNext(): Boolean {
        // Mode 0 maps each source item on demand, so hasNext is simply the source's.
        if (mode == 0) return source.hasNext()
        while (!ready && source.hasNext()) {
            item = source.next()
            // An item is kept unless the function returns exactly true, so false and null both
            // keep it; for example, with a test of it > 2, the items 1, 3, 2 yield 1 and 2.
            ready = sequence.nextValue(item) != true
        }
        return ready
    }

    override fun next(): Any? {
        if (mode == 0) return sequence.nextValue(source.next())
        if (!hasNext()) throw NoSuchElementException()
        // Clearing ready makes the next hasNext fetch a fresh item instead of returning this one
        // again.
        ready = false
        return item
    }
}

/** Iterates, one after the other, the iterators the function of a [ValueSequence] gives for its source's values. */
class ChainedIterator(private val sequence: ValueSequence) : Iterator<Any?> {
    private val source = (sequence.source as Sequence<*>).iterator()
    private var inner: Iterator<*> = emptyList<Any?>().iterator()

    override fun hasNext(): Boolean {
        // Loops past inner iterators that are empty, so a source item mapped to no values adds
        // nothing.
        while (!inner.hasNext()) {
            if (!source.hasNext()) return false
            inner = sequence.nextValue(source.next()) as Iterator<*>
        }
        return true
    }

    override fun next(): Any? = if (hasNext()) inner.next() else throw NoSuchElementException()
}

/** Starts with the value of the source function of a [ValueSequence], then gives each next value from the last; null ends it. */
class ProducerIterator(private val sequence: ValueSequence) : Iterator<Any?> {
    private var started = false
    private var pending = false
    private var item: Any? = null

    override fun hasNext(): Boolean {
        if (!pending) {
            @Suppress("UNCHECKED_CAST")
            item = if (started) item?.let(sequence.nextValue) else (sequence.source as () -> Any?)()
            started = true
            pending = true
        }
        // pending stays true after null, so once ended, hasNext keeps returning false without
        // calling nextValue again.
        return item != null
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        pending = false
        return item
    }
}
