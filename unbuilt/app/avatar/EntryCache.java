package app.avatar;

import app.util.CommonUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryCache {
    public final v8.a_2 clock;
    public final long ttlMillis;
    public final ConcurrentHashMap entries;

    /**
     * Exactly five tag keys are listed; the list is built once at class load.
     */
    public static final List ALLOWED_TAGS =
            CommonUtils.listOf(new String[]{"stage", "op", "path", "direction", "code"});

    public EntryCache() {
        DefaultClock defaultClock = DefaultClock.INSTANCE;
        // 60000 ms is one minute. The clock is DefaultClock, and the concurrent map starts empty.
        this.ttlMillis = 60000L;
        this.clock = defaultClock;
        this.entries = new ConcurrentHashMap<>();
    }
}
