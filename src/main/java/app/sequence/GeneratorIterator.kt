/*
 * Lazily walks a sequence: the first item comes from sequence.initialValue, each later item from
 * sequence.nextValue applied to the previous item, and the walk stops at the first null.
 */
package app.sequence

import kotlin.jvm.internal.markers.KMappedMarker

class GeneratorIterator(@JvmField val sequence: GeneratorSequence) :
    MutableIterator<Any?>, KMappedMarker {
    // Item computed for the next call to next().
    @JvmField
    var nextItem: Any? = null

    // -2: first item not computed yet, -1: next item must be computed, 0: sequence ended, 1: item ready
    @JvmField
    var nextState = -2

    override fun remove(): Nothing {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val value = nextItem as Any
        nextState = -1
        return value
    }

    /**
     * Fills nextItem and sets nextState from the result, so a null result marks the end and null is never
     * returned by next().
     */
    fun calcNext() {
        nextItem = if (nextState == -2) {
            sequence.initialValue.invoke()
        } else {
            sequence.nextValue.invoke(nextItem!!)
        }
        nextState = if (nextItem == null) 0 else 1
    }
}
