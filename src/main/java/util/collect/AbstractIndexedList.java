package util.collect;

import java.util.AbstractList;
import java.util.List;

import util.markers.SizedCollectionSpec;

public abstract class AbstractIndexedList extends AbstractList implements List, SizedCollectionSpec {
    public abstract int computeSize();

    public abstract Object removeAt(int i);

    public AbstractIndexedList() {
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    /**
     * The int argument is ignored, so this constructor behaves like the no-argument one.
     */
    public AbstractIndexedList(int i) {
    }
}
