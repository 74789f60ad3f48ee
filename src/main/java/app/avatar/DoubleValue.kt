/*
 * Wraps a Double as an attribute value.
 */
package app.avatar

class DoubleValue(@JvmField val value: Double) : AttributeValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleValue) return false
        // compareTo counts NaN equal to NaN and 0.0 unequal to -0.0, as hashCode does.
        return value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "Dbl(v=$value)"
}
