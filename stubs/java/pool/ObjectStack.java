// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package pool;

public class ObjectStack {
    public Object[] items;
    public int count;
}
