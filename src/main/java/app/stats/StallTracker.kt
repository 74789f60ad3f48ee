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

    /** CPU time of the process when the playback started (Process.getElapsedCpuTime). */
    var startCpuTimeMs = 0L

    class Snapshot(
        val durationMs: Long,
        val frameCount: Int = 0,
        val avgFps: Double = 0.0,
        val jankFrameCount: Int = 0,
        val jankRatio: Float = 0f,
        val fpsCv: Float = 0f,
        val cpuUsagePercent: Double = 0.0,
        val gpuRenderP50: Float = 0f,
        val gpuRenderP90: Float = 0f,
        val gpuRenderP95: Float = 0f,
    )

    /** The statistics since [startTimeMs]: frame rate, frames over 50 ms, variation of the frame gaps, CPU and render times. */
    fun snapshot(): Snapshot {
        val durationMs = System.currentTimeMillis() - startTimeMs
        val gaps = (frameCount - 1).coerceAtLeast(0)
        val mean = if (gaps > 0) sumDelta / gaps else 0.0
        val sd = if (gaps > 0) Math.sqrt((sumSqDelta / gaps - mean * mean).coerceAtLeast(0.0)) else 0.0
        val cpuMs = android.os.Process.getElapsedCpuTime() - startCpuTimeMs
        val render = renderTimesMs.map { Math.round(it).toLong() }
        return Snapshot(
            durationMs, frameCount,
            if (durationMs > 0) frameCount * 1000.0 / durationMs else 0.0,
            longFrameCount,
            if (gaps > 0) longFrameCount.toFloat() / gaps else 0f,
            if (mean > 0) (sd / mean).toFloat() else 0f,
            if (durationMs > 0 && startCpuTimeMs > 0) cpuMs * 100.0 / durationMs / clockTicks else 0.0,
            percentile(render, 50.0), percentile(render, 90.0), percentile(render, 95.0),
        )
    }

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
