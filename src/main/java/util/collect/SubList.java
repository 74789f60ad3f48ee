package util.collect;

import java.util.List;
import java.util.RandomAccess;

import app.platform.PlatformUtils;
import app.text.Strings;

public final class SubList extends AbstractIndexedCollection implements RandomAccess {

    public final AbstractIndexedCollection parent;

    public final int offset;

    public final int length;

    public SubList(AbstractIndexedCollection parent, int fromIndex, int toIndex) {
        super(0);
        this.parent = parent;
        this.offset = fromIndex;
        PlatformUtils.checkFromToIndices(fromIndex, toIndex, parent.computeSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int computeSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        int i = this.length;
        if (index < 0 || index >= i) {
            throw new IndexOutOfBoundsException(Strings.concat(index, i, "index: ", ", size: "));
        }
        // The parent is read on every call, so later changes to the parent show through, while the
        // length stays fixed.
        return this.parent.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        PlatformUtils.checkFromToIndices(fromIndex, toIndex, this.length);
        AbstractIndexedCollection abstractIndexedCollection = this.parent;
        int i = this.offset;
        // Nested views point straight at the original parent with the offsets added, so they do
        // not chain. Example: offset 2 with subList(1, 3) covers parent indices 3 to 5.
        return new SubList(abstractIndexedCollection, fromIndex + i, i + toIndex);
    }
}
