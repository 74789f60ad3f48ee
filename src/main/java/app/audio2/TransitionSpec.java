package app.audio2;

/**
 * Immutable pair of a blend duration in seconds and a curve flag, both passed as they stand to the
 * frame blender when a transition is built.
 */
public final class TransitionSpec {
    public final float durationS;

    public final boolean bezier;

    public TransitionSpec(float durationS, boolean bezier) {
        this.durationS = durationS;
        this.bezier = bezier;
    }

    public String toString() {
        return "TransitionSpec(durationS=" + this.durationS + ", bezier=" + this.bezier + ')';
    }

    public int hashCode() {
        return Boolean.hashCode(this.bezier) + (Float.hashCode(this.durationS) * 31);
    }

    public boolean equals(Object obj) {
        TransitionSpec transitionSpec;
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // Float.hashCode, so equal specs hash alike.
            return (obj instanceof TransitionSpec) && Float.compare(this.durationS, (transitionSpec = (TransitionSpec) obj).durationS) == 0 && this.bezier == transitionSpec.bezier;
        }
        return true;
    }
}
