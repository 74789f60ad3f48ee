package metrics

/** One rendered frame of the stats window: when it ended and how long the GPU took. */
class FrameSample(@JvmField val endMs: Long, @JvmField val gpuRenderMs: Float)
