/*
 * Implements a two-argument callback whose behaviour is chosen by the branch number fixed at
 * construction, with the owner cast to whatever that branch needs. Branch 0 takes a fallback
 * timestamp and a list of (byte count, timestamp) pairs, adds the bytes to a
 * ConversationController and hands timing samples to its playback controller. Branch 1 reacts to
 * playback state changes: Playing resets frame statistics and sends a start event once per cycle,
 * and Idle turns the pending playback report into a quality event, metrics, latency offsets and a
 * trace, then sends the end event. Any other branch forwards an event to an EventDispatcher. The
 * controller fields ready, interruptPending, lastLabel and debugEnabled carry state from Playing
 * to Idle, and a Paused between them suppresses the quality report.
 */
package app.avatar

import android.os.Process
import android.os.SystemClock
import android.util.Log
import app.audio2.PlaybackState
import app.event.Event
import app.notification.EventDispatcher
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores the target object and the branch selector. Lambda(2) declares an arity of two, matching
 * Function2.
 */
class PlaybackHandler(@JvmField val owner: Any, @JvmField val branch: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (branch) {
            0 -> {
                // Used only as the window start when the controller has no sessionStartTime yet.
                val earliestTs = (arg1 as Number).toLong()
                val ticks = arg2 as List<Pair<Int, Long>>
                val controller = owner as ConversationController
                if (ticks.isNotEmpty()) {
                    // Byte threshold for one timing sample. For example, a sampleRate of 16000
                    // gives 32000 bytes.
                    val chunksPerTimingSample = controller.audioFormat.sampleRate * 2
                    for (sample in ticks) {
                        val bytes = sample.first
                        val sampleTs = sample.second
                        // Worked example with a threshold of 32000 and pairs (20000, t100),
                        // (20000, t200), (20000, t300): the second pair brings the total to 40000
                        // and records the window from the start to t200. The third pair is flushed
                        // after the loop as 20000 bytes from t200 to t300.
                        controller.chunkCount += bytes
                        if (controller.chunkCount >= chunksPerTimingSample) {
                            controller.playbackController.recordTimingSample(
                                totalPcmBytes = controller.chunkCount,
                                earliestTs = controller.sessionStartTime ?: earliestTs,
                                latestTs = sampleTs,
                            )
                            // The next window begins where this one ended, so consecutive samples
                            // cover contiguous time spans.
                            controller.sessionStartTime = sampleTs
                            controller.chunkCount = 0
                        }
                    }
                    // Flushes the remainder, so a non-empty call always leaves chunkCount at zero
                    // and no bytes carry over to the next call. The window end is the last pair's
                    // timestamp.
                    if (controller.chunkCount > 0) {
                        val lastSampleTs = ticks.last().second
                        controller.playbackController.recordTimingSample(
                            totalPcmBytes = controller.chunkCount,
                            earliestTs = controller.sessionStartTime ?: earliestTs,
                            latestTs = lastSampleTs,
                        )
                        controller.sessionStartTime = lastSampleTs
                        controller.chunkCount = 0
                    }
                }
            }

            1 -> {
                // The flag is stored only on the first Playing of a cycle. Later it selects
                // "fallback" or "streaming" as the source of the end event.
                val event = arg1 as PlaybackState
                val debug = arg2 as Boolean
                val controller = owner as ConversationController
                when (event) {
                    PlaybackState.Playing -> {
                        // Reset the frame statistics for the new playback
                        val tracker = controller.stallTracker
                        // Every Playing, including a resume after Paused, restarts the statistics,
                        // so the Idle snapshot covers only the span since the latest Playing.
                        tracker.frameCount = 0
                        tracker.startTimeMs = System.currentTimeMillis()
                        tracker.lastEndMs = 0L
                        tracker.longFrameCount = 0
                        tracker.sumDelta = 0.0
                        tracker.sumSqDelta = 0.0
                        tracker.renderTimesMs.clear()
                        // Baseline of process CPU time in milliseconds, against which the CPU
                        // usage in the snapshot can be measured.
                        tracker.startCpuTimeMs = Process.getElapsedCpuTime()
                        // Marks that the next Idle should emit a quality report. Paused clears
                        // this flag again.
                        controller.interruptPending = true
                        // ready keeps playback_started to one send per cycle. Idle clears it after
                        // sending playback_ended.
                        if (!controller.ready) {
                            controller.ready = true
                            controller.debugEnabled = debug
                            // The conversation id is copied here because Idle clears
                            // conversationId before the end event is built.
                            controller.lastLabel = controller.conversationId ?: ""
                            val commonAttrs = buildList {
                                add("avatar_id" to controller.config.id)
                                // An empty label means no conversation_id attribute at all, rather
                                // than an empty value.
                                if (controller.lastLabel.isNotEmpty())
                                    add("conversation_id" to controller.lastLabel)
                            }
                            val commonAttrsArray = commonAttrs.toTypedArray()
                            AvatarTracker.trackEvent(
                                LogLevel.ALL,
                                "playback_started",
                                commonAttrsArray.copyOf(),
                                false,
                            )
                        }
                    }

                    // An Idle that arrives while paused therefore skips the quality report and
                    // still sends the end event if ready is set.
                    PlaybackState.Paused -> controller.interruptPending = false
                    PlaybackState.Idle -> {
                        // The id is consumed: it is read for this report and trace, then cleared
                        // so the next playback starts without one.
                        val cid = controller.conversationId
                        controller.conversationId = null
                        if (controller.interruptPending) {
                            // The report is taken and cleared, so each report is published at most
                            // once. Nothing is published when no report exists.
                            val query = controller.playbackController.lastReport
                            controller.playbackController.lastReport = null
                            if (query != null) {
                                val convId = cid ?: ""
                                val stallClock = controller.stallTracker.snapshot()
                                val evts = query.starvation
                                // Events with a null duration still count toward count but are
                                // left out of max_ms and total_ms.
                                val durations = ArrayList<Long>()
                                for (e in evts) {
                                    val d = e.durationMs
                                    if (d != null) durations.add(d)
                                }
                                val totalDur = durations.sum()
                                val stallObj = JSONObject().apply {
                                    put("count", query.starvation.size)
                                    put("max_ms", durations.maxOrNull() ?: 0L)
                                    put("total_ms", totalDur)
                                    val dur = stallClock.durationMs
                                    // Ratio rounded to four decimals, for example 100 ms stalled
                                    // over 300 ms gives 3333.3 rounded to 3333, so 0.3333. A zero
                                    // duration yields 0.0 instead of dividing by zero.
                                    put("ratio", if (dur > 0) Math.round(totalDur.toDouble() / dur * 10000) / 10000.0 else 0.0)
                                    // true if at least one starvation event has reqEnd set.
                                    put("req_end", query.starvation.any { it.reqEnd })
                                    val arr = JSONArray()
                                    for (evt in query.starvation) {
                                        arr.put(JSONObject().apply {
                                            put("start_ts", evt.startTs)
                                            // The value is scaled by 1000 and rounded half up, for
                                            // example 1.2345 becomes 1235.
                                            put("audio_time_ms", Math.round(1000 * evt.audioTime))
                                            // JSONObject.NULL writes an explicit null, so every
                                            // event object carries the same keys.
                                            put("duration_ms", evt.durationMs ?: JSONObject.NULL)
                                            put("frames_at_enter", evt.framesAtEnter)
                                            put("frames_at_recover", evt.framesAtRecover ?: JSONObject.NULL)
                                        })
                                    }
                                    put("events", arr)
                                }
                                // Audio stalls get the same summary as starvation, but without
                                // req_end or audio_time_ms.
                                val aStallDurs = ArrayList<Long>()
                                for (d in query.audioStall) {
                                    val v = d.durationMs
                                    if (v != null) aStallDurs.add(v)
                                }
                                val aStallTotal = aStallDurs.sum()
                                val astallObj = JSONObject().apply {
                                    put("count", query.audioStall.size)
                                    put("max_ms", aStallDurs.maxOrNull() ?: 0L)
                                    put("total_ms", aStallTotal)
                                    val dur2 = stallClock.durationMs
                                    put("ratio", if (dur2 > 0) Math.round(aStallTotal.toDouble() / dur2 * 10000) / 10000.0 else 0.0)
                                    val arr = JSONArray()
                                    for (e in query.audioStall) {
                                        arr.put(JSONObject().apply {
                                            put("start_ts", e.startTs)
                                            put("duration_ms", e.durationMs ?: JSONObject.NULL)
                                            put("frames_at_enter", e.framesAtEnter)
                                            put("frames_at_recover", e.framesAtRecover ?: JSONObject.NULL)
                                        })
                                    }
                                    put("events", arr)
                                }
                                val fpsObj = JSONObject().apply {
                                    // One decimal place, for example 59.96 becomes 600 after
                                    // scaling and rounding, then 60.0. Jank is kept to two
                                    // decimals and fps_cv to three.
                                    put("avg_fps", Math.round(stallClock.avgFps * 10.0) / 10.0)
                                    put("frame_count", stallClock.frameCount)
                                    put("duration_ms", stallClock.durationMs)
                                    put("jank_ratio", Math.round(stallClock.jankRatio.toDouble() * 100) / 100.0)
                                    put("fps_cv", Math.round(stallClock.fpsCv.toDouble() * 1000) / 1000.0)
                                    put("cpu_usage_percent", Math.round(stallClock.cpuUsagePercent * 10.0) / 10.0)
                                    // Benchmark scores are included only after a benchmark result
                                    // exists.
                                    AvatarSdk.benchmarkResult?.let {
                                        put("cpu_score", it.cpuScore)
                                        put("gpu_score", it.gpuScore)
                                    }
                                    put("renderer_backend", "vulkan")
                                }
                                // Copies every latency entry. An empty map gives null, so the
                                // latency attribute is omitted below.
                                val latObj: JSONObject? = query.latency.let { lat ->
                                    if (lat.isEmpty()) null else JSONObject().apply {
                                        for ((key, value) in lat) put(key, value)
                                    }
                                }
                                // Any starvation or audio stall raises the event to WARNING.
                                // Otherwise ALL is used.
                                val isWarning = query.starvation.isNotEmpty() || query.audioStall.isNotEmpty()
                                val attrMap = buildList<Pair<String, AttributeValue>> {
                                    add("avatar_id" to StringAttribute(controller.config.id))
                                    if (convId.isNotEmpty())
                                        add("conversation_id" to StringAttribute(convId))
                                    add("end_reason" to StringAttribute(query.endReason))
                                    add("is_fallback" to BooleanAttribute(query.isFallback))
                                    add("is_custom_animation" to BooleanAttribute(query.isCustomAnimation))
                                    // Any codec other than OPUS is reported as "pcm".
                                    add("input_audio_format" to StringAttribute(if (controller.audioFormat.inputAudioFormat == AudioCodec.OPUS) "opus" else "pcm"))
                                    add("uplink_audio_format" to StringAttribute(controller.uplinkFormatName))
                                    add("audio_duration_ms" to LongAttribute(query.audioDurationMs))
                                    add("audio_ended" to BooleanAttribute(query.audioEnded))
                                    add("animation_frame_count" to LongAttribute(query.serverFrameCount.toLong()))
                                    add("animation_ended" to BooleanAttribute(query.animationEnded))
                                    add("fps" to StringAttribute(fpsObj.toString()))
                                    add("stall" to StringAttribute(stallObj.toString()))
                                    add("audio_stall" to StringAttribute(astallObj.toString()))
                                    if (latObj != null) add("latency" to StringAttribute(latObj.toString()))
                                    // Send counts appear only with a cloud session and at least
                                    // one attempt. Both counters are reset after the report.
                                    controller.cloudSession?.let { session ->
                                        val attempts = session.sendAttempts.get()
                                        val failures = session.sendFailures.get()
                                        if (attempts > 0) {
                                            add("ws_send_total" to LongAttribute(attempts.toLong()))
                                            add("ws_send_failed" to LongAttribute(failures.toLong()))
                                        }
                                    }
                                }
                                val qualityAttrs = attrMap.toTypedArray()
                                val level = if (isWarning) LogLevel.WARNING else LogLevel.ALL
                                // kv is the typed attribute set shared by the debug map and the
                                // typed send.
                                val kv = qualityAttrs.copyOf()

                                // Tracker send of the playback_quality event with typed attributes
                                if (AvatarTracker.ready) {
                                    // The loop below reads indices 0 to 7, so this list must hold
                                    // at least eight entries.
                                    val common = AvatarTracker.commonAttributes()
                                    val timeAttrs = buildList {
                                        val elapsed = SystemClock.elapsedRealtime()
                                        // Wall time is rebuilt from the two ClockSync bases, read
                                        // under its lock so that both come from the same sync. For
                                        // example, elapsed 5000, baseElapsed 2000 and baseWallTime
                                        // 1000000 give 1003000.
                                        val timestamp = synchronized(ClockSync) {
                                            elapsed - ClockSync.baseElapsed + ClockSync.baseWallTime
                                        }
                                        add("timestamp" to timestamp.toString())
                                        // server_timestamp is added only when ClockSync returns a
                                        // non-null conversion.
                                        val serverTime = ClockSync.toServerTime(SystemClock.elapsedRealtime())
                                        if (serverTime != null) {
                                            add("server_timestamp" to serverTime.toLong().toString())
                                        }
                                    }.toTypedArray()
                                    // Entries are put in the order level, time, report attributes,
                                    // then common attributes. A later key overwrites an earlier
                                    // one, so the common attributes win on a clash.
                                    val fields = buildMap<String, String?>(8) {
                                        put("level", level.name.lowercase())
                                        for ((key, value) in timeAttrs) put(key, value)
                                        for ((key, value) in kv) {
                                            // Converts each typed value to text for the debug log
                                            // only. The typed values themselves go to EventLogger.
                                            val text = when (value) {
                                                is StringAttribute -> value.value
                                                is BooleanAttribute -> value.value.toString()
                                                is LongAttribute -> value.value.toString()
                                                is DoubleAttribute -> value.value.toString()
                                            }
                                            put(key, text)
                                        }
                                        // The first eight common attributes
                                        for (index in 0 until 8) {
                                            val (key, value) = common[index]
                                            put(key, value)
                                        }
                                    }
                                    AvatarTracker.debug("Tracker", "track: " + "playback_quality", attributes = fields)
                                    // A failure in the typed send is logged and swallowed, so
                                    // metrics and the trace below still run.
                                    try {
                                        EventLogger.logOrQueue(level, "playback_quality", *kv.copyOf())
                                    } catch (e: Throwable) {
                                        Log.w("[AvatarKit] Tracker", "OTel typed send failed: " + e.message)
                                    }
                                }

                                // ── OTel Metrics ──
                                val dims = mapOf<String, AttributeValue>(
                                    "dsm" to StringAttribute(AvatarSdk.config.drivingServiceMode.name.lowercase()),
                                    "is_fallback" to BooleanAttribute(query.isFallback),
                                    "is_custom_animation" to BooleanAttribute(query.isCustomAnimation),
                                    "end_reason" to StringAttribute(query.endReason),
                                    "renderer_backend" to StringAttribute("vulkan"),
                                )
                                // Metrics are recorded whether or not AvatarTracker is ready, and
                                // all of them use the same dims.
                                OtelMetrics.recordMetric(dims, "playback_duration_ms", stallClock.durationMs.toDouble())
                                OtelMetrics.recordMetric(dims, "playback_audio_duration_ms", query.audioDurationMs.toDouble())
                                OtelMetrics.recordMetric(dims, "playback_animation_frame_count", query.serverFrameCount.toDouble())
                                // Rounded to a whole number here, while the JSON keeps one
                                // decimal.
                                OtelMetrics.recordMetric(dims, "playback_avg_fps", Math.round(stallClock.avgFps).toDouble())
                                OtelMetrics.recordMetric(dims, "playback_jank_frame_count", stallClock.jankFrameCount.toDouble())
                                // The GPU percentiles are recorded only when a positive p50
                                // exists.
                                if (stallClock.gpuRenderP50 > 0f) {
                                    OtelMetrics.recordMetric(dims, "playback_gpu_render_p50_ms", Math.round(stallClock.gpuRenderP50).toDouble())
                                    OtelMetrics.recordMetric(dims, "playback_gpu_render_p90_ms", Math.round(stallClock.gpuRenderP90).toDouble())
                                    OtelMetrics.recordMetric(dims, "playback_gpu_render_p95_ms", Math.round(stallClock.gpuRenderP95).toDouble())
                                }
                                OtelMetrics.recordMetric(dims, "playback_cpu_usage_percent", Math.round(stallClock.cpuUsagePercent).toDouble())
                                OtelMetrics.recordMetric(dims, "playback_stall_count", query.starvation.size.toDouble())
                                OtelMetrics.recordMetric(dims, "playback_stall_max_ms", (durations.maxOrNull() ?: 0L).toDouble())
                                OtelMetrics.recordMetric(dims, "playback_stall_total_ms", totalDur.toDouble())
                                OtelMetrics.recordMetric(dims, "playback_audio_stall_count", query.audioStall.size.toDouble())
                                OtelMetrics.recordMetric(dims, "playback_audio_stall_max_ms", (aStallDurs.maxOrNull() ?: 0L).toDouble())
                                OtelMetrics.recordMetric(dims, "playback_audio_stall_total_ms", aStallTotal.toDouble())
                                // The same condition as for the attributes applies: a session with
                                // at least one send attempt.
                                controller.cloudSession?.let { session ->
                                    val attempts = session.sendAttempts.get()
                                    val failures = session.sendFailures.get()
                                    if (attempts > 0) {
                                        OtelMetrics.recordMetric(dims, "playback_ws_send_total", attempts.toDouble())
                                        OtelMetrics.recordMetric(dims, "playback_ws_send_failed", failures.toDouble())
                                    }
                                }

                                // Pipeline latency breakdown, as offsets from tap_0
                                val t0 = query.latency["tap_0"]
                                // The latency breakdown is recorded only when tap_0 is present,
                                // since it is the reference for every offset.
                                if (t0 != null) {
                                    val formatDims = mapOf<String, AttributeValue>(
                                        "input_audio_format" to StringAttribute(if (controller.audioFormat.inputAudioFormat == AudioCodec.OPUS) "opus" else "pcm"),
                                        "uplink_audio_format" to StringAttribute(controller.uplinkFormatName),
                                    )
                                    // A copy, so the dims already used above stay unchanged. The
                                    // format keys are appended after them.
                                    val mergedDims = LinkedHashMap<String, AttributeValue>(dims)
                                    mergedDims.putAll(formatDims)
                                    ConversationController.putOffsetMs(query, t0, mergedDims, "playback_latency_tap_1_ms", "tap_1")
                                    ConversationController.putOffsetMs(query, t0, mergedDims, "playback_latency_tap_2_ms", "tap_2")
                                    ConversationController.putOffsetMs(query, t0, mergedDims, "playback_latency_tap_4_ms", "tap_4")
                                    ConversationController.putOffsetMs(query, t0, mergedDims, "playback_latency_anim_0_ms", "anim_0")
                                    ConversationController.putOffsetMs(query, t0, mergedDims, "playback_latency_anim_1_ms", "anim_1")
                                    ConversationController.putOffsetMs(query, t0, mergedDims, "playback_latency_anim_2_ms", "anim_2")
                                }

                                // ── Playback trace ──
                                ConversationController.reportPlaybackTrace(controller, cid ?: "", query)
                            }
                        }
                        // Cleared on every Idle, whether or not a report existed.
                        controller.interruptPending = false
                        controller.cloudSession?.let {
                            // Runs after both reads above, so the next playback counts its sends
                            // from zero.
                            it.sendAttempts.set(0)
                            it.sendFailures.set(0)
                        }
                        // playback_ended is sent only if playback_started was sent in this cycle,
                        // and clearing ready lets the next Playing start a new cycle.
                        if (controller.ready) {
                            controller.ready = false
                            val endAttrs = buildList {
                                add("avatar_id" to controller.config.id)
                                // debugEnabled was captured from the Playing call that set ready.
                                add("source" to if (controller.debugEnabled) "fallback" else "streaming")
                                if (controller.lastLabel.isNotEmpty())
                                    add("conversation_id" to controller.lastLabel)
                            }
                            val endArray = endAttrs.toTypedArray()
                            AvatarTracker.trackEvent(
                                LogLevel.ALL,
                                "playback_ended",
                                endArray.copyOf(),
                                false,
                            )
                        }
                    }

                    else -> {}
                }
                // Every state is forwarded, including ones with no case above. The listener sees
                // Idle only after the report and the end event have been sent.
                controller.onEvent?.invoke(event)
            }

            else -> {
                // This covers every branch number other than 0 and 1. Events named "_index" are
                // dropped, and all others go to the owner, which must be an EventDispatcher.
                val key = arg1 as Event
                if (key.name != "_index") (owner as EventDispatcher).dispatch(key, arg2)
            }
        }
        // No branch returns a value of its own, so the result is always Unit.
        return Unit
    }
}
