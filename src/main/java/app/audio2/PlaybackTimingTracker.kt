package app.audio2

import android.os.SystemClock
import app.avatar.ClockSync
import java.util.TreeMap

internal class PlaybackTimingTracker(private val player: StreamingAudioPlayer, conversationId: String) {
    // Elapsed-realtime timestamps keyed by whole seconds of written audio
    private val tapTimes = TreeMap<Int, Long>()
    @JvmField
    val animTimes = TreeMap<Int, Long>()
    var framesWritten = 0

    @JvmField
    var pendingCount = 0
    var lastWriteMillis = 0L

    /** Both timestamp maps as wall-clock times under "tap_"/"anim_" keys, or empty unless both hold entries */
    @Synchronized
    fun toMetricsMap(): Map<String, Long> = if (tapTimes.isEmpty() || animTimes.isEmpty()) emptyMap()
    else tapTimes.mapKeys { "tap_${it.key}" }.mapValues { ClockSync.toWallTime(it.value) } +
            animTimes.mapKeys { "anim_${it.key}" }.mapValues { ClockSync.toWallTime(it.value) }

    /** Counts the written bytes, stamps each newly reached second of audio and queues a send trace */
    @Synchronized
    fun recordFrames(frameCount: Int, markPosition: Boolean, playTime: Long) {
        val writeTime = SystemClock.elapsedRealtime()

        // Second 0 is stamped by the first write only, before its bytes are counted.
        if (0 !in tapTimes) tapTimes += 0 to writeTime
        if (markPosition) lastWriteMillis = System.currentTimeMillis()
        framesWritten += frameCount

        // Stamping resumes after the last stamped second, so each second gets exactly one
        // timestamp.
        var nextFrame = (tapTimes.keys.lastOrNull() ?: 0) + 1
        // Bytes over sampleRate times two give seconds of audio. For example, 64000 bytes at 16000
        // Hz is 2 seconds, which stamps seconds 1 and 2.
        while (framesWritten.toFloat() / player.sampleRate / 2 / 1 >= nextFrame) {
            tapTimes += nextFrame++ to SystemClock.elapsedRealtime()
        }

        val animTime = SystemClock.elapsedRealtime()
        // The player's trace list is locked separately, because this method's lock covers only the
        // tracker.
        synchronized(player.sendTraces) { player.sendTraces.add(TraceSendAction(writeTime, animTime, playTime)) }
    }
}
