// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package collect;

public class CollectionChecks {
    public static void checkNonNegative(int value, String name) {
    }
}
