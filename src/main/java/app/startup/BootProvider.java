package app.startup;

import android.content.ContentProvider;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

import app.timing.StartTimes;

/**
 * startTimes is captured once, when this class is first loaded, pairing wall-clock time with both
 * monotonic clocks.
 */
public abstract class BootProvider extends ContentProvider {

    public static final StartTimes startTimes = new StartTimes(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
