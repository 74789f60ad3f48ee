package app.avatar;

/**
 * Double attribute; equality and hash follow the wrapped value alone.
 */
public final class DoubleValue extends AttributeValue {

    public final double v;

    public DoubleValue(double v) {
        this.v = v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DoubleValue)) return false;
        DoubleValue d = (DoubleValue) o;
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, matching
        // Double.hashCode.
        return Double.compare(v, d.v) == 0;
    }

    @Override
    public int hashCode() { return Double.hashCode(v); }

    @Override
    public String toString() { return "Dbl(v=" + v + ')'; }
}
