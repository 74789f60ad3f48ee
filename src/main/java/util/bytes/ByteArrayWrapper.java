/*
 * Value wrapper around its own copy of a byte array, compared and hashed by content and printed in
 * hex as Bytes(...).
 */
package util.bytes;

import util.encoding.HexEncoder;

import java.util.Arrays;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] data, int length) {
        this.bytes = new byte[length];
        // Copies the first length bytes. A length past data.length makes System.arraycopy throw,
        // and later changes to data do not reach the copy.
        System.arraycopy(data, 0, this.bytes, 0, length);
    }

    public static ByteArrayWrapper of(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        int length = data.length;
        return new ByteArrayWrapper(data, length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(((ByteArrayWrapper) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + HexEncoder.encode(this.bytes) + ")";
    }
}
