// Stand-in for media3's chunk iterator (minified) that app/deviceid/DeviceIdProvider.kt implements.
package chunk;

public interface ChunkIterator {
    long readLong();

    long readPosition();

    boolean next();

    void release();
}
