/*
 * Runs start-up steps in order, resolving the region and then initializing AvatarTracker, and
 * takes a timestamp at each boundary. These become child spans of an init trace that begins at
 * startMs, plus a stored template-load interval that is recorded once and then cleared. Afterwards
 * it recalibrates ClockSync and starts a two-minute recalibration loop in ClockSync.scope unless
 * one already exists.
 */
package app.avatar

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun startTelemetry(context: Context, apiKey: String, region: String, startMs: Long) {
    val t1 = System.currentTimeMillis()

    RegionResolver.resolveRegion(context, apiKey, "1.3.7-beta.1", region)
    val t2 = System.currentTimeMillis()

    AvatarTracker.initialize(context)
    val t3 = System.currentTimeMillis()

    val startData = mapOf(
        "region" to AvatarSDK.config.region,
        "dsm" to AvatarSDK.config.drivingServiceMode.name.lowercase(),
        "requested_region" to region
    )
    val trace = Telemetry.startInitTrace(startData, startMs)
    trace.recordSpan("prepare", startMs, t1, emptyMap())
    trace.recordSpan("resolve_region", t1, t2, emptyMap())
    trace.recordSpan("init_telemetry", t2, t3, emptyMap())

    AvatarSDK.lastPair?.let { (start, end) ->
        trace.recordSpan("load_template", start, end, emptyMap())
        AvatarSDK.lastPair = null
    }

    // t3 serves as the trace's end time, and the trace is marked successful.
    trace.recordSample(true, t3, emptyMap())

    ClockSync.serverUrl = apiKey
    ClockSync.serverHost = "1.3.7-beta.1"
    ClockSync.recalibrate()
    // Start the periodic calibration only once
    synchronized(ClockSync) {
        if (ClockSync.calibrationJob == null) {
            ClockSync.calibrationJob = ClockSync.scope.launch {
                while (true) {
                    delay(2 * 60 * 1000L)
                    ClockSync.recalibrate()
                }
            }
        }
    }
}
