/*
 * Char range in which every empty range, with start after end, equals every other empty one and
 * hashes to -1. Non-empty ranges compare and hash by both ends.
 */
package app.text.range

class CharRange(c1: Char, c2: Char) : CharRangeBase(c1, c2) {

    override fun equals(other: Any?): Boolean {
        return other is CharRange && (start > endInclusive && other.start > other.endInclusive ||
            start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // For example, 'a'..'b' hashes to 31*97+98 = 3105.
        return if (start > endInclusive) -1 else 31 * start.code + endInclusive.code
    }

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        init {
            CharRange('\u0001', '\u0000')
        }
    }
}
