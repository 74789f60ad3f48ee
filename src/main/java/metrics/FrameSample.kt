package metrics

/** One rendered frame: when its work started and ended (wall ms), its compute time and its GPU time. */
class FrameSample(@JvmField val startMs: Long, @JvmField val endMs: Long, @JvmField val renderMs: Float, @JvmField val gpuRenderMs: Float)
