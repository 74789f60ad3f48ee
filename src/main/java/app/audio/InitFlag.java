/*
 * Holds one process-wide AtomicBoolean flag that starts as false.
 */
package app.audio;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitFlag {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
