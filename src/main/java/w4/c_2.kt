/*
 * Lazily walks a sequence: the first item comes from c.b, each later item from c.c's g applied to
 * the previous item, and the walk stops at the first null.
 */
package w4

import a.s_2

class c_2(@JvmField val c: d_2) : MutableIterator<Any?>, r4.a_2 {
    // Item computed for the next call to next().
    @JvmField
    var a: Any? = null

    // -2: first item not computed yet, -1: next item must be computed, 0: sequence ended, 1: item ready
    @JvmField
    var b = -2

    override fun remove(): Nothing {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun hasNext(): Boolean {
        if (b < 0) a()
        return b == 1
    }

    override fun next(): Any? {
        if (b < 0) a()
        if (b == 0) throw NoSuchElementException()
        val value = a as Any
        b = -1
        return value
    }

    /**
     * Fills a and sets b from the result, so a null result marks the end and null is never
     * returned by next().
     */
    fun a() {
        a = if (b == -2) {
            (c.b as s_2).a()
        } else {
            (c.c as a4.c_2).g(a!!)
        }
        b = if (a == null) 0 else 1
    }
}
