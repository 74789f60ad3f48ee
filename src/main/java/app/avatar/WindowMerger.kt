package app.avatar

import kotlin.jvm.internal.Ref

class WindowMerger(
    private val windowMillis: Long,
    private val policy: EntryCache,
    private val state: Ref.ObjectRef<Int?>,
) : (String, Pair<Long, Int>?) -> Pair<Long, Int> {
    // Inside the TTL the entry keeps its timestamp and counts one more hit;
    // otherwise a fresh entry starts and the previous count is handed out through state.
    override fun invoke(key: String, entry: Pair<Long, Int>?): Pair<Long, Int> {
        val pending = state
        // windowMillis is used as the current time for this merge.
        val timestamp = windowMillis

        if (entry != null) {
            val ts = entry.first
            // E.g. ttl 1000, entry (5000, 2): at 5600 gives (5000, 3) and null state; at 6200
            // gives (6200, 0) and state 2.
            if (timestamp - ts < policy.ttlMillis) {
                pending.element = null
                val suppressed = entry.second + 1
                return Pair(ts, suppressed)
            }
        }
        // A missing entry hands out 0.
        pending.element = entry?.second ?: 0
        return Pair(timestamp, 0)
    }
}
