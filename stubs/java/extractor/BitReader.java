// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package extractor;

public class BitReader {
    public byte[] data;

    public BitReader(byte[] data, int limit) {
        this.data = data;
    }

    public void setPosition(int position) {
    }

    public int readBits(int count) {
        return 0;
    }

    public void skipBits(int count) {
    }
}
