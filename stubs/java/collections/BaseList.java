// Stand-in for the minified stdlib read-only list base: size() forwards to getSize.
package collections;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
    public BaseList(int i) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
