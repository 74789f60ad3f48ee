/*
 * Presents an array of ByteString segments as a random-access list, with an int directory array
 * kept alongside them. Size and element lookup come straight from the segments array, while
 * contains, indexOf and lastIndexOf first reject any argument that is not a ByteString and then
 * defer to the base list.
 */
package app.bytes;

import java.util.RandomAccess;

public final class SegmentedByteString extends collections.BaseList implements RandomAccess
{
    public final ByteString[] segments;
    public final int[] directory;

    public SegmentedByteString(ByteString[] segments, int[] directory) {
        super(0);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) object);
    }

    @Override
    public final Object get(int i) {
        // Indexes the array directly, so an index outside 0 to segments.length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (!(object instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) object);
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }
}
