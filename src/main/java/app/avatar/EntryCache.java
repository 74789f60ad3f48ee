/*
 * Bundles a time source, a fixed 60000 ms time-to-live and a concurrent map from string keys to
 * long/int pairs.
 */
package app.avatar;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class EntryCache {
    public final Function0<Long> clock;
    public final long ttlMillis;
    public final ConcurrentHashMap<String, Pair<Long, Integer>> entries;

    /**
     * Fixed list of the five tag names accepted as keys.
     */
    public static final List<String> ALLOWED_TAGS =
            CollectionsKt.listOf(new String[]{"stage", "op", "path", "direction", "code"});

    public EntryCache() {
        // The no-argument constructor always uses ClockMillis.INSTANCE as the clock.
        ClockMillis defaultClock = ClockMillis.INSTANCE;
        this.ttlMillis = 60000L;
        this.clock = defaultClock;
        this.entries = new ConcurrentHashMap<>();
    }
}
