package app.avatar

import android.os.SystemClock

/**
 * Download speed measurement: accumulates received byte counts.
 * When the bytes since the last report reach speedCheckBytesInterval,
 * speedEventDispatcher gets the start time, the current time and the byte count.
 */
internal class ByteCountCallback(
    private val owner: DrivingSocketSession,
    private val speedCheckBytesInterval: Int,
    private val lastVideoChunkTs: Long,
) : (Int) -> Unit {
    override fun invoke(totalBytes: Int) {
        // Bytes accumulate across calls; with an interval of 65536 and three 30000-byte calls, the
        // third reports 90000.
        owner.bytesSinceSpeedCheck += totalBytes
        if (owner.bytesSinceSpeedCheck >= speedCheckBytesInterval) {
            val now = SystemClock.elapsedRealtime()
            // The first report measures from lastVideoChunkTs; later reports measure from the
            // previous report.
            val startMs = owner.lastSpeedCheckTs ?: lastVideoChunkTs
            owner.speedEventDispatcher?.invoke(startMs, now, owner.bytesSinceSpeedCheck)
            owner.lastSpeedCheckTs = now
            owner.bytesSinceSpeedCheck = 0
        }
    }
}
