// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package mediautil;

public class ByteReader {
    public int readUnsignedByte() {
        return 0;
    }

    public void skipBytes(int count) {
    }

    public int bytesLeft() {
        return 0;
    }

    public void readBytes(int offset, byte[] buffer, int length) {
    }
}
