// Stand-in for the minified stdlib char progression that CharRange extends: its two bounds.
package app.text.range;

public abstract class CharRangeBase {
    private final char start;
    private final char endInclusive;

    public CharRangeBase(char start, char endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public final char getStart() {
        return start;
    }

    public final char getEndInclusive() {
        return endInclusive;
    }
}
