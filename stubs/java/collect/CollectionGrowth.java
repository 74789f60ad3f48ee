// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package collect;

public class CollectionGrowth {
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        return Math.max(oldCapacity, minCapacity);
    }
}
