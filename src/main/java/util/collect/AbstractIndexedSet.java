package util.collect;

import java.util.AbstractSet;
import java.util.Set;

import util.markers.SizedCollectionSpec;

/**
 * size() is final and forwards to computeSize, which subclasses implement instead.
 */
public abstract class AbstractIndexedSet extends AbstractSet implements Set, SizedCollectionSpec {
    public abstract int computeSize();

    public AbstractIndexedSet() {
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public AbstractIndexedSet(int i) {
    }
}
