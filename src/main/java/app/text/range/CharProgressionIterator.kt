/*
 * Steps a char from first toward last by step and stops right after yielding last. A step pointing
 * away from last, such as 'c' to 'a' with step 1, starts empty.
 */
package app.text.range

import java.util.NoSuchElementException

class CharProgressionIterator(
    first: Char,
    last: Char,
    step: Int
) : Iterator<Char> {
    val step: Int = step
    val last: Int = last.code
    var hasRemaining: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    /**
     * An empty iterator starts at last, so next reaches the end check and throws
     * NoSuchElementException.
     */
    var nextValue: Int = if (hasRemaining) first.code else this.last

    override fun hasNext(): Boolean = hasRemaining

    override fun next(): Char {
        val value = nextValue
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            nextValue = value + step
        }

        return value.toChar()
    }
}
