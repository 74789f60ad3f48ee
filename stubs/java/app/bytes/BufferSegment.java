package app.bytes;

/** Stand-in for a minified I/O-library class: one segment of a buffer's circular list, data[pos until limit]. */
public final class BufferSegment {
    public byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;
}
