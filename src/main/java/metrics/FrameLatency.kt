package metrics

/** Timing of one rendered frame: compute latency, wall time at the end of the frame, and GPU time. */
data class FrameLatency(val processingMs: Long, val endMs: Long, val renderMs: Float)
