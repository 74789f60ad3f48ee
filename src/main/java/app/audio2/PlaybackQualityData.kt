package app.audio2

/** Quality report of one playback */
data class PlaybackQualityData(
    val serverFrameCount: Int,
    val audioDurationMs: Long,
    val audioEnded: Boolean,
    val animationEnded: Boolean,
    val isFallback: Boolean,
    val isCustomAnimation: Boolean,
    val endReason: String,
    val starvation: List<StarvationEvent>,
    val audioStall: List<AudioStallEvent>,
    val latency: Map<String, Long>,
    val traceSends: List<TraceSendAction>,
    val traceRecvs: List<TraceRecvAction>,
    val traceDecodes: List<TraceCodecAction>,
    val traceEncodes: List<TraceCodecAction>,
    val playbackStartedAt: Long,
    val playbackEndedAt: Long,
)
