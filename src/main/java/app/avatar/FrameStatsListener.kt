/*
 * Dispatches on kind. Kind 0 handles a frame sample, kind 1 forwards the argument to
 * owner.onPlaybackEvent, and any other kind casts it to SdkError and forwards it to
 * owner.onFallbackRequested. For frames, it always counts the frame and records positive render
 * times in the owner's stallTracker, along with end-to-end deltas once a previous end time exists.
 * Only when the tracker is enabled does it read CPU time from /proc/self/stat, trim the two-second
 * sample window and publish a FrameSnapshot through stats.onStats. All running state lives in the
 * stallTracker, not in this listener.
 */
package app.avatar

import framestats.FrameSample
import framestats.FrameSnapshot
import framestats.FrameStats
import java.io.File

internal class FrameStatsListener(
    val owner: MessageFactory,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) : Any? {
        when (kind) {
            0 -> {
                val sample = p1 as FrameSample
                val stats = owner.stallTracker
                val listener = owner.statusListener
                // Taken from the status listener, or 0 when there is none, and copied unchanged
                // into the snapshot.
                val fps = listener?.presentationFps ?: 0f
                val endMs = sample.endMs
                stats.frameCount++
                if (stats.lastEndMs > 0) {
                    // No delta is taken on the first frame while lastEndMs is 0, and non-positive
                    // deltas are ignored; e.g. ends at 1000 then 1060 give delta 60, adding 60 and
                    // 3600 and counting a long frame since 60 > 50.
                    val delta = endMs - stats.lastEndMs
                    if (delta > 0) {
                        stats.sumDelta += delta.toDouble()
                        stats.sumSqDelta += delta.toDouble() * delta.toDouble()
                        if (delta > 50) stats.longFrameCount++
                    }
                }
                stats.lastEndMs = endMs
                val rMs = sample.renderMs
                if (rMs > 0) stats.renderTimesMs.add(rMs)

                if (stats.enabled) {
                    val now = System.currentTimeMillis()
                    // CPU 占用最多每秒采样一次，数据来自 /proc/self/stat 的 utime + stime
                    if (now - stats.lastCpuSampleMs >= 1000L) {
                        try {
                            val statText = File("/proc/self/stat").readText()
                            // The process name sits in parentheses and may contain spaces, so
                            // splitting starts after ')' and the space that follows it; parts[0]
                            // is then the state field, which puts utime and stime at parts[11] and
                            // parts[12].
                            val nameEnd = statText.indexOf(')')
                            if (nameEnd >= 0) {
                                val parts = statText.substring(nameEnd + 2).split(" ")
                                if (parts.size >= 13) {
                                    val totalTicks = parts[11].toLongOrNull()
                                    val totalTicks1 = if (totalTicks != null) parts[12].toLongOrNull() else null
                                    if (totalTicks != null && totalTicks1 != null) {
                                        val current = totalTicks + totalTicks1
                                        var last = stats.lastCpuSampleMs
                                        try {
                                            // The first successful read only seeds the tick count
                                            // and time, because a percentage needs a previous
                                            // reading.
                                            if (last > 0L) {
                                                val deltaTicks = current - stats.lastCpuTicks
                                                val wallMs = now - last
                                                // E.g. 50 ticks over 1000 ms give (50 / 100) / (1000
                                                // / 1000) / clockTicks * 100, that is 50 /
                                                // clockTicks.
                                                if (wallMs > 0L) stats.cpuPercent = (deltaTicks.toDouble() / 100.0) / (wallMs.toDouble() / 1000.0) / FrameStats.clockTicks * 100.0
                                            }
                                        } catch (e: Exception) {}
                                        // Stored even when no percentage was computed, so the next
                                        // reading measures from this one.
                                        try {
                                            stats.lastCpuTicks = current
                                            stats.lastCpuSampleMs = now
                                        } catch (e: Exception) {}
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                    }

                    // Drops the last sample that started more than 2000 ms ago, along with every
                    // sample before it, and then appends the new one.
                    val beforeIdx = stats.samples.indexOfLast { now - it.startMs > 2000L }
                    val newSamples = if (beforeIdx == -1) {
                        stats.samples + sample
                    } else {
                        stats.samples.drop(beforeIdx + 1) + sample
                    }
                    stats.samples = newSamples
                    val snapshot = if (newSamples.isEmpty()) FrameSnapshot(0.0f, fps, 0.0f, 0.0f, 0.0f, 0.0f, stats.cpuPercent, newSamples)
                                            else {
                                                // Gaps between consecutive end times, with only
                                                // positive ones kept; e.g. ends 0, 16, 16, 40 give
                                                // [16, 24].
                                                val durations = if (newSamples.size >= 2) {
                                                    (1 until newSamples.size).map { idx ->
                                                        newSamples[idx].endMs - newSamples[idx-1].endMs
                                                    }.filter { it > 0 }
                                                } else {
                                                    emptyList()
                                                }

                                                var fpsVal = 0.0f
                                                if (newSamples.size >= 2) {
                                                    // The span runs from the first sample's start to the
                                                    // last sample's end; e.g. 3 samples spanning 0 to 50
                                                    // ms give 3 * 1000 / 50 = 60.
                                                    val spanMs = newSamples.last().endMs - newSamples.first().startMs
                                                    if (spanMs > 0) {
                                                        fpsVal = newSamples.size * 1000f / spanMs.toFloat()
                                                    }
                                                }

                                                // Each sample's end minus start, not the renderMs
                                                // values collected into renderTimesMs above.
                                                val avgRender = newSamples.map { (it.endMs - it.startMs).toFloat() }.average().toFloat()
                                                val p95 = FrameStats.percentile(durations, 95.0)
                                                val p99 = FrameStats.percentile(durations, 99.0)
                                                // The percentage of gaps over 50 ms; e.g. 1 of 4
                                                // gaps gives 25.
                                                val stallFreq = if (durations.isEmpty()) 0.0f else (durations.count { it > 50 } * 100f) / durations.size
                                                FrameSnapshot(fpsVal, fps, p95, p99, stallFreq, avgRender, stats.cpuPercent, newSamples)
                                            }
                    stats.onStats?.invoke(snapshot)
                }
                return Unit
            }
            1 -> {
                // A null argument makes this cast throw.
                val e = p1 as Any
                owner.onPlaybackEvent?.invoke(e)
                return Unit
            }
            else -> {
                // Any argument that is not an SdkError makes this cast throw ClassCastException.
                val e = p1 as SdkError
                owner.onFallbackRequested?.invoke(e)
                return Unit
            }
        }
    }
}
