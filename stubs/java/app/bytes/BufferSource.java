package app.bytes;

import java.nio.charset.Charset;

/** Stand-in for a minified I/O-library buffer: bytes held in a circular list of segments from head. */
public class BufferSource {
    public BufferSegment head;

    public byte getByte(long index) {
        BufferSegment s = head;
        while (index >= s.limit - s.pos) {
            index -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[s.pos + (int) index];
    }

    public String readString(long byteCount, Charset charset) {
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) bytes[i] = getByte(i);
        skip(byteCount);
        return new String(bytes, charset);
    }

    public void skip(long byteCount) {
        while (byteCount > 0) {
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += n;
            byteCount -= n;
            if (head.pos == head.limit) head = head.next == head ? null : head.next;
        }
    }
}
