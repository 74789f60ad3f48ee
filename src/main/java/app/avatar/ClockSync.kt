package app.avatar

import android.os.SystemClock
import android.util.Log
import bootstrap.fetchBootstrap
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Maintains the SDK's mapping from elapsedRealtime to a server-side
 * wall-clock. Samples are measured with NTP-style RTT compensation and the
 * lowest-RTT sample of each round wins.
 */
internal object ClockSync {

    const val LOG_TAG = "ClockSync"

    /** Local wall time at [baseElapsed]; used when [serverOffset] is null. */
    internal var baseWallTime: Long = System.currentTimeMillis()
    /**
     * Both bases are taken at init, so conversions work before any calibration.
     */
    internal var baseElapsed: Long = SystemClock.elapsedRealtime()

    /** Server wall time at [baseElapsed]. Null → fall back to local wall clock. */
    internal var serverOffset: Long? = null

    // Calibration pipeline state

    private const val SAMPLE_COUNT = 3
    /** Background re-calibration period (20 minutes). */
    internal const val RECALIBRATE_INTERVAL_MS = 20L * 60 * 1_000

    // Shared coroutine scope for clock work. Uses supervisorJob so one failed
    // job doesn't cancel the others.
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Set once the first round (or its local fallback) completes; never reset.
    // `ForegroundTracker` only re-calibrates after this is set.
    @Volatile
    internal var calibrated: Boolean = false

    private val calibrating = AtomicBoolean(false)

    // Callbacks queued until the first baseline exists.
    internal val pendingCallbacks: MutableList<() -> Unit> = mutableListOf()

    var serverUrl = ""
    var serverHost = ""

    var calibrationJob: Job? = null
    var pending: Boolean = false

    /**
     * Re-measure the clock offset. A CAS lock guards reentrant calls so only
     * one round runs at a time. When no sample succeeds, an existing baseline
     * is kept; before the first baseline the local wall clock is used.
     */
    fun recalibrate() {
        // A concurrent call returns at once without waiting for the running round's result.
        if (!calibrating.compareAndSet(false, true)) return

        try {
            // Multi-sample + lowest-RTT selection (NTP clock-discipline
            // principle): the sample with the smallest network-only RTT
            // was travelling the shortest path, so its estimate is the most
            // accurate.
            val samples = ArrayList<NetworkSample>(SAMPLE_COUNT)
            // Samples run one after another; a failed sample is dropped, not the round.
            repeat(SAMPLE_COUNT) {
                val sample = measureSample()
                if (sample != null) samples.add(sample)
            }
            val endedElapsed = SystemClock.elapsedRealtime()

            if (samples.isNotEmpty()) {
                val winner = samples.first()
                val tail = samples.drop(1)
                // Ties keep the earlier sample, e.g. rttNet 40, 25, 25 picks the second one.
                val best = tail.fold(winner) { acc, s -> if (s.rttNet < acc.rttNet) s else acc }

                // Atomic write — host reads from main thread are main-safe.
                val wasCalibrated = calibrated
                // Same monitor as toWallTime/toServerTime, so readers never see a mixed baseline.
                synchronized(this) {
                    serverOffset = best.serverBase
                    baseWallTime = best.localBase
                    baseElapsed = best.monoAtCalibrate
                    calibrated = true
                }
                if (!wasCalibrated) {
                    // First baseline: queued callbacks drain now and observe
                    // a complete baseline.
                    runPendingCallbacks()
                }

                OtelMetrics.recordMetric(
                    mapOf("has_server" to BooleanValue(true)),
                    "time_calibrated",
                    best.rttNet.roundToLong().toDouble(),
                )
            } else if (calibrated) {
                // Keep prior baseline on failure.
                Log.i(LOG_TAG, "recalibrate got no server time, keeping previous baseline")
            } else {
                // First-ever round failed. Never leave calibrated=false
                // because the pending-drain path depends on `calibrated=true`
                // to fire callbacks with a valid-ish baseline.
                synchronized(this) {
                    // With serverOffset null, toServerTime returns null while toWallTime follows
                    // the local wall clock.
                    baseWallTime = System.currentTimeMillis()
                    baseElapsed = SystemClock.elapsedRealtime()
                    serverOffset = null
                    calibrated = true
                }
                runPendingCallbacks()
                AvatarTracker.track(
                    LogLevel.ALL,
                    "time_calibrated",
                    arrayOf("has_server" to "false"),
                    false,
                )
            }
        } catch (e: Throwable) {
            // Failures are only logged; finally still clears the flag so later rounds can run.
            Log.w(LOG_TAG, "calibrate failed: ${e.message}")
        } finally {
            calibrating.set(false)
        }
    }

    private fun runPendingCallbacks() {
        val toRun: List<() -> Unit>
        synchronized(this) {
            // Copied and cleared under the lock, then run outside it so a callback cannot block
            // the baseline writers.
            toRun = pendingCallbacks.toList()
            pendingCallbacks.clear()
        }
        // A failing callback is ignored so the rest still run.
        toRun.forEach { runCatching { it() } }
    }

    // Time conversion helpers

    @Synchronized
    fun toWallTime(nanoTime: Long): Long {
        // The argument must be on baseElapsed's clock (elapsedRealtime, ms): baseElapsed + 250
        // maps to base time + 250.
        val elapsed = nanoTime - baseElapsed
        return (serverOffset ?: baseWallTime) + elapsed
    }

    @Synchronized
    fun toServerTime(nanoTime: Long): Long? {
        // Null until a server sample has set the offset.
        val offset = serverOffset ?: return null
        return nanoTime - baseElapsed + offset
    }

    /** One NTP-style round-trip. Null when no server timing came back or the request failed. */
    private fun measureSample(): NetworkSample? {
        return try {
            // Mono and wall time at which the response was seen.
            var monoAtRecv = 0L
            var wallAtRecv = 0L

            val startMono = SystemClock.elapsedRealtime()
            // Both clocks are stamped in the same callback, so they refer to one instant.
            val timing = fetchBootstrap(serverUrl, serverHost) {
                monoAtRecv = SystemClock.elapsedRealtime()
                wallAtRecv = System.currentTimeMillis()
            }.timeSync ?: return null

            // Local round trip minus the time the server spent handling the request.
            val rttNet = (monoAtRecv - startMono).toDouble() -
                (timing.serverSendMs - timing.serverReceiveMs)

            // Server clock at the moment the response arrived: the server's
            // send time plus half the network round trip.
            val serverBase = (rttNet / 2.0 + timing.serverSendMs).roundToLong()

            NetworkSample(
                rttNet = max(0.0, rttNet),
                serverBase = serverBase,
                localBase = wallAtRecv,
                monoAtCalibrate = monoAtRecv,
            )
        } catch (e: Throwable) {
            // Any exception, including transport failures, counts as a missing sample.
            null
        }
    }

    /** A single bootstrap round-trip's output baseline. */
    private data class NetworkSample(
        val rttNet: Double,
        val serverBase: Long,
        /** Local wall time when the response arrived. */
        val localBase: Long,
        /** Client elapsedRealtime when the response arrived. */
        val monoAtCalibrate: Long,
    )
}
