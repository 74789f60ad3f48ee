/*
 * Wraps a Boolean as an attribute value; two instances are equal exactly when their wrapped values
 * are equal.
 */
package app.avatar

class BooleanValue(@JvmField val value: Boolean) : AttributeValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanValue) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "Bool(v=$value)"
}
