// Stand-in for the minified stdlib read-only list base that SubList extends: size() forwards to computeSize.
package util.collect;

import java.util.AbstractList;

public abstract class AbstractIndexedCollection extends AbstractList {
    public AbstractIndexedCollection(int i) {
    }

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
