// Stand-in for kotlin's EmptyList, renamed as ProcessFrameCoroutine names it.
package util.collect;

import java.util.AbstractList;

public final class EmptyListHolder extends AbstractList<Object> {
    public static final EmptyListHolder INSTANCE = new EmptyListHolder();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }
}
