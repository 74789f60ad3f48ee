package app.audio2

/** State of one speech playback: its id, content type, timing stats and counters */
internal class SpeechSession(player: StreamingAudioPlayer, val id: String, val content: ContentType = ContentType.SPEAKING) {
    /**
     * Each session owns its tracker, so written-byte counts start over for each speech.
     */
    @JvmField
    val timing = PlaybackTimingTracker(player, id)

    // Sample counters and completion flag
    var queuedCount = 0
    var playedCount = 0
    @JvmField
    var dropCount = 0
    // Animation frames queued, blend frames included (queuedCount counts audio samples)
    @JvmField
    var framesQueued = 0
    var finished = false
}
