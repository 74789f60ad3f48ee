/*
 * Wraps a string as an attribute value compared and hashed by its text alone, so equal strings
 * give equal instances; it prints as Str(v=...).
 */
package app.avatar

class StringValue(@JvmField val value: String) : AttributeValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Str(v=$value)"
    }
}
