package app.stats

import metrics.FrameSample
import metrics.FrameStats as FrameSnapshot

/**
 * Frame statistics of the current view (FrameStatsListener folds each rendered frame in): frame
 * gaps, render times, CPU use and the samples of the last 2 s; [snapshot] gives how long it has run.
 */
class StallTracker {
    var startTimeMs: Long = System.currentTimeMillis()
    var enabled = false
    var frameCount = 0
    var lastEndMs = 0L
    var sumDelta = 0.0
    var sumSqDelta = 0.0
    var longFrameCount = 0
    val renderTimesMs = ArrayList<Float>()
    var lastCpuSampleMs = 0L
    var lastCpuTicks = 0L
    var cpuPercent: Double? = null
    var samples: List<FrameSample> = emptyList()
    var onStats: ((FrameSnapshot) -> Unit)? = null

    class Snapshot(val durationMs: Long)

    fun snapshot(): Snapshot = Snapshot(System.currentTimeMillis() - startTimeMs)

    companion object {
        /** CPU cores: CPU use is given as a share of all of them. */
        val clockTicks = Runtime.getRuntime().availableProcessors().toDouble()

        /** The [p]th percentile of [values] (nearest rank), 0 when there are none. */
        fun percentile(values: List<Long>, p: Double): Float {
            if (values.isEmpty()) return 0f
            val sorted = values.sorted()
            val rank = Math.ceil(p / 100.0 * sorted.size).toInt().coerceIn(1, sorted.size)
            return sorted[rank - 1].toFloat()
        }
    }
}
