package app.sequence

/**
 * Sequence whose iteration strategy is chosen by [kind]; [source] and [nextValue]
 * are handed to the iterator created for that kind.
 */
class ValueSequence private constructor(
    val kind: Int,
    val source: Any?,
    val nextValue: (Any?) -> Any?
) : Sequence<Any?> {
    /**
     * Same fields as the primary constructor but with kind last; any kind above 2 falls through to
     * ProducerIterator.
     */
    constructor(source: Sequence<Any?>, nextValue: (Any?) -> Any?, kind: Int) : this(kind, source, nextValue)

    /**
     * Wraps [other], paired with a check for `null` values.
     */
    constructor(other: ValueSequence) : this(0, other, NullCheckFunction)

    /**
     * Produces values starting from [source], computing each following one with [getNextValue].
     */
    constructor(source: () -> Any?, getNextValue: (Any?) -> Any?) : this(3, source, getNextValue)


    override fun iterator(): Iterator<Any?> {
        // Kinds 0 and 1 both use ValueIterator; kind 1 adds an extra 0 argument.
        when (this.kind) {
            0 -> return ValueIterator(this)
            1 -> return ValueIterator(this, 0)
            2 -> return ChainedIterator(this)
            else -> return ProducerIterator(this)
        }
    }
}
