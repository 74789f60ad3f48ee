// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package counter;

public class AtomicCounter {
    public AtomicCounter(int size) {
    }
}
