/*
 * Immutable x/y offset and scale triple, compared by value, with a shared identity instance.
 */
package app.avatar;

/** Translation and scale transform. */
public final class Transform {

    public final float offsetX;
    public final float offsetY;
    public final float scale;

    public Transform(float offsetX, float offsetY, float scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }

    /**
     * Zero offsets and a scale of 1 form the neutral transform.
     */
    public static final Transform IDENTITY = new Transform(0f, 0f, 1f);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Transform)) return false;
        Transform t = (Transform) o;
        // Float.compare treats NaN as equal to itself and -0f as different from 0f, which matches
        // Float.hashCode.
        return Float.compare(offsetX, t.offsetX) == 0
                && Float.compare(offsetY, t.offsetY) == 0
                && Float.compare(scale, t.scale) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the 31 multiplier, in field order.
        int result = Float.hashCode(offsetX);
        result = 31 * result + Float.hashCode(offsetY);
        result = 31 * result + Float.hashCode(scale);
        return result;
    }

    @Override
    public String toString() {
        return "Transform(x=" + offsetX + ", y=" + offsetY + ", scale=" + scale + ')';
    }
}
