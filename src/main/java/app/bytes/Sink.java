/*
 * Declares a flushable, closeable sink that writes byteCount bytes from a BufferSource and has a
 * timeout.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable
{
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(BufferSource source, long byteCount);
}
