/*
 * Yields unsigned values from first toward last by a signed step, and ends once last has been
 * returned.
 */
package unnamed

import java.util.NoSuchElementException

internal class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : ULongIterator() {
    private val last = last
    private val step = step.toULong()
    private var hasRemaining = if (step > 0L) first <= last else first >= last
    private var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    override fun nextULong(): ULong {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            // A negative step becomes a huge ULong through toULong, so wrapping addition moves
            // downward: a step of -1 adds ULong.MAX_VALUE, which turns 5 into 4.
            next += step
        }
        return value
    }

}
