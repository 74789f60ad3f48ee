package app.avatar;

/**
 * Long attribute; equality and hash depend on the wrapped value alone.
 */
public final class LongValue extends AttributeValue {

    public final long v;

    public LongValue(long v) {
        this.v = v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LongValue)) return false;
        LongValue l = (LongValue) o;
        return v == l.v;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits, so 1L<<32 hashes to 1.
     */
    @Override
    public int hashCode() { return Long.hashCode(v); }

    @Override
    public String toString() { return "Lng(v=" + v + ')'; }
}
