package app.audio2

/** Speech the player was told to expect ahead of decoding (host Opus sent to the cloud): bytes and milliseconds. */
class LipSyncTracker {
    val estimator = Estimator()

    class Estimator {
        var speechBytes = 0L
        var speechMs = 0L
        var ended = false

        @Synchronized
        fun appendSpeechSamples(bytes: Int, isEnd: Boolean, durationMs: Long) {
            speechBytes += bytes
            speechMs += durationMs
            ended = isEnd
        }
    }
}
