// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package collect;

public class FrozenList {
    public static ArrayFrozenList fromArray(int length, Object[] items) {
        return null;
    }
}
