/*
 * Declares a closeable byte source that reads into a BufferSource, given a byte count, and exposes
 * a timeout.
 */
package app.bytes;

import java.io.Closeable;

public interface Source extends Closeable
{
    Timeout timeout();

    long read(BufferSource sink, long byteCount);
}
