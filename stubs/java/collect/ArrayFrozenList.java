// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package collect;

public class ArrayFrozenList {
    public int length;

    public Object get(int index) {
        return null;
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
