package metrics

/** Frame-rate statistics of the last 2 s, as onFrameRateInfo sends them. */
class FrameStats(
    @JvmField val productionFps: Float,
    @JvmField val displayFps: Float,
    @JvmField val frameP95Ms: Float,
    @JvmField val frameP99Ms: Float,
    @JvmField val jankRatio50Ms: Float,
    @JvmField val totalFrameMs: Float,
    @JvmField val cpuUsagePercent: Double?,
    @JvmField val samples: List<FrameSample>,
)
