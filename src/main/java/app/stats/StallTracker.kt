package app.stats

/** Frame statistics of the current playback; snapshot gives how long it has run. */
class StallTracker {
    var startTimeMs: Long = 0L

    class Snapshot(val durationMs: Long)

    fun snapshot(): Snapshot = Snapshot(if (startTimeMs > 0L) System.currentTimeMillis() - startTimeMs else 0L)
}
