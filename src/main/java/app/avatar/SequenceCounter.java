/*
 * Abstract class exposing one static constant, NONE, which is always null.
 */
package app.avatar;

import java.util.concurrent.atomic.AtomicLong;

public abstract class SequenceCounter {
    public static final Object NONE = null;

    static {
        new AtomicLong(0L);
    }
}
