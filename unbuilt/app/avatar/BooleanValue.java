package app.avatar;

/**
 * Boolean attribute; equals and hashCode depend on the wrapped value alone.
 */
public final class BooleanValue extends AttributeValue {

    public final boolean v;

    public BooleanValue(boolean v) {
        this.v = v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BooleanValue)) return false;
        BooleanValue b = (BooleanValue) o;
        return v == b.v;
    }

    @Override
    public int hashCode() { return Boolean.hashCode(v); }

    @Override
    public String toString() { return "Bool(v=" + v + ')'; }
}
