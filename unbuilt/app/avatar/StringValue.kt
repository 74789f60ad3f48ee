package app.avatar

/**
 * Equality and hash depend only on v, so equal strings behave as the same key.
 */
class StringValue(val v: String) : AttributeValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (v != other.v) return false

        return true
    }

    override fun hashCode(): Int {
        return v.hashCode()
    }

    override fun toString(): String {
        return "Str(v=$v)"
    }
}
