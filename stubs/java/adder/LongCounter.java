// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package adder;

public class LongCounter {
    public long sum() {
        return 0;
    }

    public void add(long value) {
    }

    public void reset() {
    }
}
