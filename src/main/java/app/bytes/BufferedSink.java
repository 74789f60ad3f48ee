/*
 * Declares a buffered byte sink that is also an NIO writable channel; each write method returns a
 * BufferedSink, so calls can be chained.
 */
package app.bytes;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel
{
    BufferSource buffer();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink write(byte[] source);


    BufferedSink write(ByteString byteString);

    BufferedSink writeByte(int value);

    BufferedSink writeInt(int value);

    BufferedSink writeLong(long value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String value);
}
