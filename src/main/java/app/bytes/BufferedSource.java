/*
 * Declares a buffered byte source that is also an NIO readable channel, with methods to read
 * fixed-width numbers, byte arrays, strings and lines, or to skip and peek ahead. Most of them
 * declare EOFException for a stream that ends during the read.
 */
package app.bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel
{
    public abstract long readAllLong() throws EOFException;

    public abstract InputStream inputStream();

    public abstract String readUtf8Line(long byteCount) throws EOFException;

    public abstract int select(SegmentedByteString options);

    public abstract String readUtf8LineStrict() throws EOFException;

    public abstract void require(long byteCount) throws EOFException;

    public abstract byte readByte() throws EOFException;

    public abstract void readFully(byte[] sink) throws EOFException;

    public abstract int readInt() throws EOFException;

    public abstract long readLong() throws EOFException;

    public abstract short readShort() throws EOFException;

    public abstract void skip(long byteCount) throws EOFException;

    ByteString peek(long byteCount) throws EOFException;

    byte[] readByteArray() throws EOFException;

    String readString(Charset charset);

    ByteString readByteString();

    /**
     * readFullyTo takes a BufferSource as its target, the same type that Source.read and
     * Sink.write pass bytes through.
     */
    void readFullyTo(BufferSource sink, long byteCount) throws EOFException;
}
