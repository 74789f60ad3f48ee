/*
 * Wraps a Long as an attribute value, equal to another LongValue holding the same number.
 */
package app.avatar

class LongValue(@JvmField val value: Long) : AttributeValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongValue) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "Lng(v=$value)"
}
