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
    val starvation: MutableList<StarvationEvent?>,
    val audioStall: MutableList<AudioStallEvent?>,
    val latency: MutableMap<String?, Long?>,
    val traceSends: MutableList<TraceSendAction?>,
    val traceRecvs: MutableList<TraceReceiveAction?>,
    val traceDecodes: MutableList<TraceDecodeTask?>,
    val traceEncodes: MutableList<TraceEncodeTask?>,
    val playbackStartedAt: Long,
    val playbackEndedAt: Long,
)
