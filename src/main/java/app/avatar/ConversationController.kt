/*
 * Drives one avatar conversation from the host's audio. Construction loads the character and its
 * animations into the shared AvatarCore, builds the StreamingAudioPlayer over them, and in DIRECT
 * driving service mode attaches a CloudSession. sendAudio is the entry point: it opens a
 * conversation when needed and checks and normalises Opus input into Ogg pages. It then sends the
 * audio to the cloud session, decodes Opus on a single-thread executor, and passes PCM on to the
 * player. When the player finishes, reportPlayback turns its report into OpenTelemetry spans under
 * the cloud's trace parent. release tears all of this down once, and the isCleanedUp flag makes
 * every later public call return early.
 */
package app.avatar

import ai.vallavex.avatarkit.audio.LibopusDecoder
import ai.vallavex.avatarkit.avatar.AvatarCore
import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.audio2.TraceCodecAction as CodecChunk
import app.audio2.ConversationMode
import app.audio2.PlaybackQualityData as PlaybackReport
import app.audio2.PlaybackState
import app.audio2.StreamingAudioPlayer
import app.error.AppException
import avatar2.AnimationFrame
import app.input.OpusInputNormalizer
import app.session.ConnectionInfo
import app.opus.NormalizedOpusInput
import app.opus.OpusInputShape
import opus.ogg.OpusOggDecoder
import app.opus.OpusRejection
import app.opus.OpusToc
import app.render.AvatarUtils
import app.stats.StallTracker
import app.util.CommonUtils
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanContext
import io.opentelemetry.api.trace.SpanKind
import io.opentelemetry.api.trace.TraceFlags
import io.opentelemetry.api.trace.TraceState
import io.opentelemetry.context.Context as OtelContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Conversation controller for a single avatar.
 *
 * Loads the avatar character with its idle, typed and custom animations, feeds host audio
 * (PCM or Opus) into the playback controller and, in direct driving service mode, forwards it
 * to the cloud session as well.
 */
internal class ConversationController @Throws(AppException::class) constructor(
    private val context: Context,
    internal val config: AvatarConfig,
    private val scope: CoroutineScope,
    internal var audioFormat: AudioConfig
) {
    internal var sessionStartTime: Long? = null
    internal var chunkCount: Int = 0
    internal var interruptPending: Boolean = false
    // playback_started was sent for the current playback; the fallback flag and conversation id it carried
    internal var ready = false
    internal var debugEnabled = false
    internal var lastLabel = ""
    private var isPaused: Boolean = false
    private var fallbackModeEnabled: Boolean = false

    // Host-side Opus decoder and its dedicated decode thread
    private var opusDecoder: OpusOggDecoder? = null
    /**
     * Single-thread executor, so host decodes run one at a time in submission order and the
     * decoder is only touched from that thread; created lazily together with opusDecoder in
     * sendAudio.
     */
    private var decodeExecutor: ExecutorService? = null

    /**
     * Null means no open conversation, so the next sendAudio call creates a fresh ID and resets
     * the per-conversation counters; cleared by interrupt, close, release and by sendAudio itself
     * after a final chunk.
     */
    internal var conversationId: String? = null

    // Last trace_parent announced by the cloud session
    @Volatile private var latestTraceParent: String? = null

    /**
     * Set to null by release, so no state callback is delivered after teardown.
     */
    var onStateChanged: StateCallback? = null
    var onEvent: EventCallback? = null
    var onTraceParentReceived: ((String?) -> Unit)? = null
    /**
     * Relays every event the player raises; the player's own onEvent is wired to this in init, so
     * it can be set or replaced at any time.
     */
    var onPlaybackEvent: EventCallback? = null
    var onAudioEvent: EventCallback? = null
    /**
     * Raised for cloud server errors that carry a message and for rejected Opus input, before the
     * player itself is switched to fallback.
     */
    var onFallbackRequested: EventCallback? = null
    var onError: EventCallback? = null
    /** The view whose presentation rate the frame statistics report. */
    var statusListener: AvatarView? = null

    /** Input format after resolution of the configured audio format. */
    var inputConfig: AudioConfig = AudioFormatResolver.validateUplink(audioFormat)

    private val avatarCore: AvatarCore
    private val characterId: Long
    private val idleAnimationId: Long
    private val idleAnimation: AnimationFrames
    /**
     * Insertion-ordered, with IDLE always inserted first, so iteration in the player starts at the
     * idle animation unless a configured IDLE entry replaces its value.
     */
    private val animations: LinkedHashMap<AnimationType, AnimationFrames>
    internal val customAnimations: Map<String, List<AnimationFrame>>
    internal val playbackController: StreamingAudioPlayer
    internal val idleFrame: AnimationFrame
    internal val stallTracker: StallTracker

    // Track if controller has been cleaned up to prevent callbacks after cleanup
    internal val isCleanedUp = AtomicBoolean(false)

    /**
     * Holds the Opus input state for one conversation: the detected shape, the owning conversation
     * ID, whether the packetizer has started, and the packetizer's pending data; reset by
     * sendAudio on a new conversation and by release.
     */
    private val opusInputNormalizer = OpusInputNormalizer()

    // Highest Ogg granule position seen in the current conversation, -1 before the first one
    private var lastOpusPositionMs: Long = -1L

    private var sessionLabel: String

    /** Cloud session, only present in direct driving service mode. */
    var cloudSession: CloudSession? = null

    /** Format name for compat/debug APIs: "pcm" or "opus" based on configuration. */
    internal val uplinkFormatName: String
        get() = if (inputConfig.opusUplinkEnabled || inputConfig.inputAudioFormat == AudioCodec.OPUS) "opus" else "pcm"

    /**
     * Order matters: animations must exist before the player is built from them, and the player's
     * callbacks are attached only after it exists.
     */
    init {
        avatarCore = DeviceProfile.avatarCore

        // characterId and idleAnimationId are kept because release passes both to
        // nativeReleaseCharacter.
        characterId = avatarCore.loadCharacter(config.id, config.options!!)
        // The nanoTime suffix gives every load a distinct animation name, even when the same
        // controller type is built several times.
        idleAnimationId = avatarCore.loadAnimation("idle_${System.nanoTime()}", config.data!!)
        idleAnimation = AnimationFrames(avatarCore, idleAnimationId, "Idle")

        val animationMap = LinkedHashMap<AnimationType, AnimationFrames>()
        // Idle goes in before the configured animations; a configured entry for IDLE would replace
        // this value but keep the first position.
        animationMap[AnimationType.IDLE] = idleAnimation
        // Each typed animation is loaded natively and wrapped with its enum name; a load failure
        // here is not caught and aborts construction.
        config.params.orEmpty().forEach { (type, data) ->
            val id = avatarCore.loadAnimation("${type.name.lowercase()}_${System.nanoTime()}", data)
            animationMap[type] = AnimationFrames(avatarCore, id, type.name)
        }
        animations = animationMap

        // Custom animations are copied frame by frame into memory so they can be replayed without native loading.
        // An animation that fails to load or has no frames is skipped.
        customAnimations = buildMap {
            val loadStart = System.currentTimeMillis()
            // A failure for one custom animation is logged and skipped, so the others still load
            // and the constructor does not throw.
            config.extras.orEmpty().forEach { (name, data) ->
                try {
                    val tempId = avatarCore.loadAnimation("custom_${System.nanoTime()}", data)
                    // Frames the core returns as null are dropped, so the stored list can be
                    // shorter than the reported frame count.
                    val frames = (0 until avatarCore.getAnimationFrameCount(tempId)).mapNotNull { frameIdx ->
                        val rawPtr = avatarCore.getFrameFromAnimation(frameIdx, tempId)
                        if (rawPtr != null) AvatarUtils.convert(rawPtr) else null
                    }

                    // Only non-empty animations are stored, so a name present in customAnimations
                    // always maps to at least one frame.
                    if (frames.isNotEmpty()) {
                        put(name, frames)
                    } else {
                        Logger.warn("Controller", "Custom animation \"$name\" has no frames, skipped")
                    }
                } catch (e: Exception) {
                    Logger.warn("Controller", "Failed to load custom animation \"$name\": ${e.message}")
                }
            }

            if (isNotEmpty()) {
                val elapsed = System.currentTimeMillis() - loadStart
                Logger.info("Controller", "Custom animations preloaded: $size/${config.extras.orEmpty().size} in ${elapsed}ms")
            }
        }

        // The player receives the raw configured audioFormat, not the resolved inputConfig.
        playbackController = StreamingAudioPlayer(
            context,
            config,
            scope,
            animations,
            characterId,
            avatarCore,
            audioFormat
        )

        idleFrame = idleAnimation.getFrame(0)
        stallTracker = StallTracker()

        // Every finished playback is routed to reportPlayback along with the conversation ID it
        // belonged to.
        playbackController.onPlaybackFinished = { convId, report -> reportPlayback(convId, report) }
        playbackController.onEvent = { event -> onPlaybackEvent?.invoke(event) }
        val playbackHandler = PlaybackHandler(this, 1)
        playbackController.stateListener = { state, fallback -> playbackHandler(state, fallback) }

        sessionLabel = ""

        // The cloud session exists only in DIRECT mode; everywhere else cloudSession stays null,
        // and sendAudio falls back to host decoding or PCM-only playback.
        if (DeviceProfile.config.drivingServiceMode == DrivingServiceMode.DIRECT) {
            val session = CloudSession(context, this, scope)
            // The latest trace parent is kept here, cleared when a new conversation starts, and
            // read later by reportPlayback to parent its spans.
            session.onTraceParent = { traceParent -> latestTraceParent = traceParent }
            session.onServerError = { convId, message -> onServerError(convId, message) }
            session.speedEventDispatcher = TraceCollector(this)
            cloudSession = session
            session.connect()
        }
    }

    /**
     * Reports the timeline of a finished playback (network I/O, codec work, buffering and stalls)
     * to the playback trace.
     */
    private fun reportPlayback(conversationId: String, report: PlaybackReport) {
        // Playbacks without a conversation ID produce no trace at all.
        if (conversationId.isEmpty()) {
            return
        }
        // tap_0 is the request time; without it no views are built, and the finish time falls back
        // to null when the report has no end time either.
        val requestedAt = report.latency["tap_0"]
        val stats = stallTracker.snapshot()
        val drivingMode = DeviceProfile.config.drivingServiceMode.name.lowercase()
        val inputFormat = if (inputConfig.inputAudioFormat == AudioCodec.OPUS) "opus" else "pcm"
        val attributes = mapOf(
            "dsm" to drivingMode,
            "is_fallback" to report.isFallback,
            "is_custom_animation" to report.isCustomAnimation,
            "end_reason" to report.endReason,
            "input_audio_format" to inputFormat,
            "uplink_audio_format" to uplinkFormatName,
        )

        // Read once into a local because the volatile field can be replaced by the cloud session
        // while this runs.
        val traceParent = latestTraceParent
        val tracer = OtelTracing.tracer
        // A missing tracer, disabled tracing or any failure while building the spans all give the
        // no-op trace, so the rest of the method runs unchanged.
        val trace: PlaybackTrace = if (tracer == null) {
            OtelTracing.NOOP_TRACE
        } else if (OtelTracing.enabled && conversationId.isNotEmpty()) {
            try {
                // With a valid trace parent the spans join the cloud's trace; otherwise the trace
                // ID is derived from the conversation ID and a fresh span ID is made up as the
                // remote parent.
                val parent = IdUtils.parseTraceContext(traceParent)
                val traceId = parent?.traceId ?: IdUtils.hashToTraceId(conversationId)
                val correlationId = IdUtils.hashToSpanId(conversationId)
                val root = OtelContext.root()
                val spanId = parent?.spanId ?: IdUtils.randomSpanId()
                // The remote parent is marked sampled unless the cloud's trace parent was
                // explicitly unsampled, so traces with no parent are always sampled.
                val remoteParent = SpanContext.createFromRemoteParent(
                    traceId,
                    spanId,
                    if (parent != null && !parent.sampled) TraceFlags.getDefault() else TraceFlags.getSampled(),
                    TraceState.getDefault()
                )
                // Built from the root context, so spans of whatever context is current on this
                // thread never become parents.
                val parentContext = root.with(Span.wrap(remoteParent))
                // The correlation ID is written to shared tracing state, so the last reported
                // conversation wins.
                OtelTracing.state.correlationId = correlationId

                // Two nested spans, a client-side driven.request and a playback span below it,
                // both backdated to tap_0 when that mark exists.
                val requestBuilder = tracer.spanBuilder("driven.request")
                    .setParent(parentContext)
                    .setSpanKind(SpanKind.CLIENT)
                OtelTracing.setAttribute(requestBuilder, "conversation_id", conversationId)
                OtelTracing.setAttribute(requestBuilder, "session_id", ClientIdProvider.tokenInstance.getId())
                OtelTracing.setAttribute(requestBuilder, "connection_id", ConnectionInfo.connectionId)
                OtelTracing.setAttributes(requestBuilder, attributes)
                if (requestedAt != null) {
                    requestBuilder.setStartTimestamp(requestedAt, TimeUnit.MILLISECONDS)
                }
                val requestSpan = requestBuilder.startSpan()
                val requestContext = parentContext.with(requestSpan)

                val playbackBuilder = tracer.spanBuilder("playback").setParent(requestContext)
                OtelTracing.setAttribute(playbackBuilder, "conversation_id", conversationId)
                OtelTracing.setAttribute(playbackBuilder, "session_id", ClientIdProvider.tokenInstance.getId())
                OtelTracing.setAttribute(playbackBuilder, "connection_id", ConnectionInfo.connectionId)
                OtelTracing.setAttributes(playbackBuilder, attributes)
                if (requestedAt != null) {
                    playbackBuilder.setStartTimestamp(requestedAt, TimeUnit.MILLISECONDS)
                }
                val playbackSpan = playbackBuilder.startSpan()
                val playbackContext = requestContext.with(playbackSpan)
                OtelPlaybackTrace(playbackContext, tracer, playbackSpan, requestSpan)
            } catch (e: Throwable) {
                // Any Throwable, including errors from the tracer, is logged and downgraded to the
                // no-op trace.
                Log.w("OtelTrace", "Failed to start playback trace: ${e.message}")
                OtelTracing.NOOP_TRACE
            }
        } else {
            OtelTracing.NOOP_TRACE
        }

        // All view timestamps are epoch milliseconds; chunk times go through ClockSync.toWallTime
        // first.
        if (requestedAt != null) {
            val sendSpans = report.traceSends.map {
                Triple(ClockSync.toWallTime(it.startTs), ClockSync.toWallTime(it.endTs), it.audioMs)
            }
            val receiveSpans = report.traceRecvs.map {
                Triple(ClockSync.toWallTime(it.startTs), ClockSync.toWallTime(it.endTs), it.frames)
            }
            // The io view spans from the earliest send or receive start to the latest finish; with
            // no chunks both ends collapse to requestedAt.
            val starts = receiveSpans.map { it.first } + sendSpans.map { it.first }
            val ends = receiveSpans.map { it.second } + sendSpans.map { it.second }
            val ioStart = starts.minOrNull() ?: requestedAt
            val ioEnd = ends.maxOrNull() ?: requestedAt

            val ioView = trace.startView("arrival", ioStart, mapOf("view" to "io"))
            // Every span ends at least 1 ms after it starts, so zero-length chunks still appear,
            // while dur_ms keeps the real difference, which may be 0.
            sendSpans.forEachIndexed { index, (start, finish, audioMs) ->
                ioView.addSpan(
                    "send_audio_${index + 1}",
                    start,
                    maxOf(finish, start + 1L),
                    mapOf("dur_ms" to finish - start, "audio_ms" to audioMs),
                    false
                )
            }
            receiveSpans.forEachIndexed { index, (start, finish, frames) ->
                ioView.addSpan(
                    "recv_animation_${index + 1}",
                    start,
                    maxOf(finish, start + 1L),
                    mapOf("dur_ms" to finish - start, "frames" to frames),
                    false
                )
            }
            ioView.end(ioEnd)

            // 16-bit samples
            val bytesPerSecond = inputConfig.sampleRate.toLong() * 2
            // Assumes one 16-bit channel; at 16000 Hz this gives 32000 bytes per second, so a
            // 6400-byte decode chunk reports 200 ms of audio.
            reportChunks(trace, bytesPerSecond, "decode", report.traceDecodes)
            reportChunks(trace, bytesPerSecond, "encode", report.traceEncodes)

            // If the player gave no end after the request, the end is estimated from the stall
            // tracker; for example requestedAt 1000 with endedAt 0 and durationMs 3000 gives 4000.
            val playbackEnd = if (report.playbackEndedAt > requestedAt) report.playbackEndedAt else requestedAt + stats.durationMs
            val firstAudioAt = report.playbackStartedAt
            // A firstAudioAt of 0 or less means no audio was ever heard, and audio is then treated
            // as starting at the request.
            val audioStart = if (firstAudioAt <= 0L) requestedAt else firstAudioAt

            val playbackView = trace.startView("playback_view", requestedAt, mapOf("view" to "playback"))
            // The gap between request and first audio shows up as startup_buffering, and only when
            // it is positive.
            if (audioStart > requestedAt) {
                playbackView.addSpan(
                    "startup_buffering",
                    requestedAt,
                    audioStart,
                    mapOf("dur_ms" to audioStart - requestedAt),
                    false
                )
            }
            // Audio is clipped to the playback end; audioStart 1200 with 2500 ms of audio and
            // playbackEnd 4000 gives 3700.
            val audioEnd = minOf(audioStart + report.audioDurationMs, playbackEnd)
            reportSegments(
                playbackView,
                "audio_playing",
                "audio_stall",
                audioStart,
                audioEnd,
                report.audioStall.map { it.startTs to it.durationMs }
            )
            // Animation segments are reported only when an anim_0 mark exists and playback did not
            // run in fallback mode; they span from audio start to playback end.
            if (report.latency.containsKey("anim_0") && !report.isFallback) {
                reportSegments(
                    playbackView,
                    "anim_playing",
                    "frame_stall",
                    audioStart,
                    playbackEnd,
                    report.starvation.map { it.startTs to it.durationMs }
                )
            }
            playbackView.end(playbackEnd)
        }

        // Stalls that are still open have no duration; they count toward the stall counts but add
        // nothing to the totals.
        val frameStallDurations = report.starvation.mapNotNull { it.durationMs }
        val audioStallDurations = report.audioStall.mapNotNull { it.durationMs }
        // Same estimate as playbackEnd, but null when there is no tap_0 mark.
        val endedAt: Long? = if (report.playbackEndedAt <= 0L) {
            requestedAt?.let { it + stats.durationMs }
        } else {
            report.playbackEndedAt
        }
        trace.finish(
            true,
            endedAt,
            mapOf(
                "stall_count" to report.starvation.size,
                "stall_total_ms" to frameStallDurations.sum(),
                "audio_stall_count" to report.audioStall.size,
                "audio_stall_total_ms" to audioStallDurations.sum(),
                "duration_ms" to stats.durationMs,
            )
        )
    }

    /** Release the controller and all associated resources. Idempotent — safe to call multiple times. */
    fun release() {
        // compareAndSet makes the whole teardown run exactly once, even when release is called
        // concurrently.
        if (isCleanedUp.compareAndSet(false, true)) {
            onStateChanged = null
            playbackController.interruptConversation(false)
            conversationId = null
            cloudSession?.disconnect()
            cloudSession = null
            releaseHostDecoder()

            // The normalizer is reset field by field, so a stray later sendAudio could not reuse a
            // stale shape or packetizer state.
            opusInputNormalizer.shape = null
            opusInputNormalizer.conversationId = null
            opusInputNormalizer.started = false
            opusInputNormalizer.packetizer.pending = null

            // Tear down the audio player; every step is attempted even if an earlier one fails
            val player = playbackController
            // Each teardown step is wrapped in runCatching, so a failure in one step never skips
            // the steps after it.
            runCatching {
                val job = player.drainJob
                player.drainJob = null
                job?.cancel()
                if (job != null) {
                    runBlocking { job.join() }
                }
            }
            // Done under the player's audioTrackLock so the track is not stopped or released while
            // other player code holding the lock is using it; each call is guarded separately
            // because the track may already be in a state that rejects it.
            synchronized(player.audioTrackLock) {
                runCatching { player.audioTrack.setPlaybackPositionUpdateListener(null) }
                runCatching { player.audioTrack.pause() }
                runCatching { player.audioTrack.flush() }
                runCatching { player.audioTrack.stop() }
                runCatching { player.audioTrack.release() }
            }
            // The pending completion is cancelled on the main handler, and the field is cleared
            // first so it cannot be cancelled twice.
            val pending = player.pendingCompletion
            if (pending != null) {
                player.pendingCompletion = null
                player.mainHandler.post { pending.cancel() }
            }
            // quitSafely lets messages already due on the handler thread run before the thread
            // exits.
            player.handlerThread.quitSafely()
            shutdownTask(this)
            runCatching { player.executor.shutdown() }

            // Cancels the Job of the scope passed in and blocks until all its children finish,
            // which ends every coroutine launched on that scope, not only this controller's own
            // work.
            runBlocking { scope.coroutineContext[Job]?.cancelAndJoin() }

            try {
                // Runs last, after playback and the coroutines have stopped using the character;
                // failures are logged rather than thrown.
                avatarCore.nativeReleaseCharacter(avatarCore.nativeHandle, characterId, idleAnimationId)
            } catch (e: Throwable) {
                Logger.warn("Controller", "nativeReleaseCharacter failed during cleanup: ${e.message}")
            }
        }
    }

    /**
     * Close this controller's conversation and disconnect the cloud session.
     * Only allowed in direct driving service mode.
     */
    fun close() {
        // Unlike release, close keeps the controller and the cloudSession object, so a later
        // sendAudio can still start a new conversation.
        if (isCleanedUp.get()) {
            return
        }
        // Outside DIRECT mode this is a logged no-op.
        if (DeviceProfile.config.drivingServiceMode != DrivingServiceMode.DIRECT) {
            Logger.warn("Controller", "close() should only be called in SDK driving service mode")
            return
        }
        // Playback is stopped before the session disconnects, and the conversation ID is cleared
        // so the next send starts a new conversation.
        playbackController.interruptConversation(false)
        conversationId = null
        cloudSession?.disconnect()
    }

    fun interrupt() {
        if (isCleanedUp.get()) {
            Logger.warn("Controller", "Ignoring interrupt() after cleanup")
            return
        }

        logLifecycleCall("interrupt")
        Logger.info("Controller", "Interrupt conversation: $conversationId")
        // Sampled before interrupting, because interruptConversation changes the playback state.
        val hadPlayback = playbackController.playbackState != PlaybackState.Idle
        playbackController.interruptConversation(false)
        // While audio was playing the ID is kept, so a following sendAudio continues under it
        // unless hasPendingAudio forces a new conversation; with nothing playing it is cleared.
        if (!hadPlayback) {
            conversationId = null
        }
    }

    /** A renderer failure reported by the view: the player stops relying on the renderer and the host is told. */
    fun setLastError(error: SdkError) {
        playbackController.rendererFailed = true
        onError?.invoke(error)
    }

    /** Ends an uplink send of [conversationId]; a null result (the encode failed) hands the conversation to the fallback. */
    fun complete(conversationId: String, result: ByteArray?) {
        if (result == null && conversationId == this.conversationId) {
            playbackController.enableFallbackMode(conversationId, "encode_failed", cloudSession?.connectionId ?: "")
        }
    }

    /** Snapshot of the controller state attached to lifecycle events. */
    fun lifecycleState(): Array<Pair<String, String>> {
        val state = playbackController.playbackState
        val player = playbackController
        // played_ms stays 0 while idle or before a start time is known, and a negative difference
        // caused by clock conversion is clamped to 0.
        var playedMs = 0L
        if (player.playbackState != PlaybackState.Idle && player.playbackStartedAtMs > 0L) {
            playedMs = ClockSync.toWallTime(SystemClock.elapsedRealtime()) - player.playbackStartedAtMs
            if (playedMs < 0L) {
                playedMs = 0L
            }
        }
        val session = cloudSession
        // -1 stands for no session, or a session that has never disconnected.
        val msSinceDisconnect = if (session != null && session.disconnectedAt > 0L) {
            System.currentTimeMillis() - session.disconnectedAt
        } else {
            -1L
        }
        return arrayOf(
            "avatar_id" to config.id,
            "was_playing" to (state != PlaybackState.Idle).toString(),
            "state" to state.name.lowercase(),
            "conversation_id" to (conversationId ?: ""),
            "played_ms" to playedMs.toString(),
            "connected" to (cloudSession?.webSocket != null).toString(),
            "ms_since_disconnect" to msSinceDisconnect.toString(),
        )
    }

    /** Logs a public lifecycle API call, as a warning while playback is active. */
    fun logLifecycleCall(api: String) {
        val state = lifecycleState()
        val isPlaying = playbackController.playbackState != PlaybackState.Idle
        // Calls made during playback are logged as warnings; calls made while idle are logged at
        // the ALL level.
        val level = if (isPlaying) LogLevel.WARNING else LogLevel.ALL
        Logger.event(
            level,
            "lifecycle_api_called",
            arrayOf("api" to api, *state, "caller" to CallSiteLocator.callerDescription()),
            false
        )
    }

    /** Handles a server error for a conversation by switching its playback to fallback mode. */
    fun onServerError(failedConversationId: String?, message: String?) {
        if (isCleanedUp.get()) {
            Logger.warn("Controller", "Dropping late server error callback after cleanup, conversationId: $failedConversationId")
            return
        }
        Logger.warn("Controller", "Server error for conversation: $failedConversationId, triggering fallback mode")
        // The fallback event goes out for any conversation ID as long as a message is present,
        // even one that is no longer current.
        if (message != null) {
            onFallbackRequested?.invoke(ServerError(message, 0))
        }
        // The player switches to fallback only when the failed ID is the conversation now active.
        if (failedConversationId != null && failedConversationId == conversationId) {
            val connectionId = cloudSession?.connectionId ?: ""
            playbackController.enableFallbackMode(failedConversationId, "connection_failed", connectionId)
        }
    }

    /** Closes the host Opus decoder on its own thread, then stops that thread. */
    fun releaseHostDecoder() {
        // Both fields are cleared first, so sendAudio will build a new decoder and thread on its
        // next Opus call.
        val executor = decodeExecutor
        val decoder = opusDecoder
        opusDecoder = null
        decodeExecutor = null
        // close is queued behind any decodes already submitted, so they finish before the decoder
        // closes; shutdown still lets the queued tasks run but takes no new ones.
        if (executor != null) {
            executor.execute { decoder?.close() }
            executor.shutdown()
            return
        }
        decoder?.close()
    }

    /**
     * Sends a chunk of host audio. Starts a new conversation if none is active or the previous
     * one has already received its final chunk.
     * @return Conversation ID
     */
    fun sendAudio(isEnd: Boolean, inputAudio: ByteArray): String {
        // Opus normalisation may replace audioData; the PCM path sends and plays inputAudio as
        // given.
        var audioData = inputAudio
        if (isCleanedUp.get()) {
            Logger.warn("Controller", "Ignoring audio send after cleanup")
            return ""
        }

        // hasPendingAudio is set after a final chunk, so the first send after an end interrupts
        // whatever is left and starts a fresh conversation.
        if (playbackController.hasPendingAudio && conversationId != null) {
            playbackController.interruptConversation(false)
            conversationId = null
        }

        // Per-conversation state is reset here, including the Opus position and the trace parent,
        // before the player is told about the new ID.
        if (conversationId == null) {
            val newConversationId = CommonUtils.newId()
            conversationId = newConversationId
            playbackController.hasPendingAudio = false
            // -1 makes the next granule count from 0, so the first chunk's full position becomes
            // appended audio.
            lastOpusPositionMs = -1L
            sessionStartTime = null
            chunkCount = 0
            // Cleared so that a trace parent from the previous conversation is never used to
            // parent this one's playback trace.
            latestTraceParent = null
            playbackController.startConversation(newConversationId, ConversationMode.SPEAKING)
            cloudSession?.connect()
            Logger.info("Controller", "New conversation started. ConversationId: $conversationId")
        }

        val isOpus = inputConfig.inputAudioFormat == AudioCodec.OPUS

        if (isOpus) {
            val convId = conversationId ?: ""
            val normalizer = opusInputNormalizer
            val packetizer = normalizer.packetizer
            // Opus input state is kept per conversation
            if (normalizer.conversationId != convId) {
                normalizer.shape = null
                normalizer.conversationId = null
                normalizer.started = false
                normalizer.packetizer.pending = null
                normalizer.conversationId = convId
            }

            // Empty input carries no audio; it matters only as an end marker.
            val normalized: NormalizedOpusInput = if (audioData.isEmpty()) {
                val shape = normalizer.shape
                // An empty final chunk in bare-packet mode closes the open Ogg stream by finishing
                // the packetizer with zero samples; otherwise the empty bytes pass through under
                // the current shape.
                if (isEnd && shape == OpusInputShape.PACKET && normalizer.started) {
                    val pages = packetizer.finish(0, null)
                    normalizer.started = false
                    NormalizedOpusInput(OpusInputNormalizer.concat(pages), null, OpusInputShape.PACKET)
                } else {
                    // Without an earlier shape the shape is UNKNOWN, yet bytes are present, so the
                    // empty chunk is still forwarded rather than rejected.
                    NormalizedOpusInput(audioData, null, shape ?: OpusInputShape.UNKNOWN)
                }
            } else {
                // Ogg input is accepted as is, known non-Opus containers are rejected, and
                // anything else is accepted only when it parses as a single Opus packet.
                val shape = when {
                    // "OggS" capture pattern
                    audioData.size >= 5 && audioData[0].toInt() == 79 && audioData[1].toInt() == 103 &&
                        audioData[2].toInt() == 103 && audioData[3].toInt() == 83 && audioData[4].toInt() == 0 ->
                        OpusInputShape.OGG
                    // Matroska/WebM, MP4, RIFF and CAF containers
                    audioData.size >= 4 && audioData[0].toInt() == 26 && audioData[1].toInt() == 69 &&
                        audioData[2].toInt() == -33 && audioData[3].toInt() == -93 ||
                        audioData.size >= 8 && audioData[4].toInt() == 102 && audioData[5].toInt() == 116 &&
                        audioData[6].toInt() == 121 && audioData[7].toInt() == 112 ||
                        audioData.size >= 4 && audioData[0].toInt() == 82 && audioData[1].toInt() == 73 &&
                        audioData[2].toInt() == 70 && audioData[3].toInt() == 70 ||
                        audioData.size >= 4 && audioData[0].toInt() == 99 && audioData[1].toInt() == 97 &&
                        audioData[2].toInt() == 102 && audioData[3].toInt() == 102 ->
                        OpusInputShape.UNKNOWN
                    // A null from frameSamples means the TOC byte is not understood, and the input
                    // is rejected as UNKNOWN.
                    OpusToc.frameSamples(audioData) != null -> {
                        // Check the frame layout announced by the TOC byte against the packet size
                        val frameCode = audioData[0].toInt() and 3
                        // The low two bits of the TOC byte give the Opus frame count code from RFC
                        // 6716: 0 is one frame, 1 is two equal frames, 2 is two frames with an
                        // explicit first length, and 3 is a counted frame list.
                        val length = audioData.size
                        val payloadSize = length - 1
                        // A lone TOC byte with no payload is rejected.
                        if (payloadSize < 1) {
                            OpusInputShape.UNKNOWN
                        } else {
                            when (frameCode) {
                                0 -> OpusInputShape.PACKET
                                // Two equal frames need an even payload; for example a 121-byte
                                // packet has a 120-byte payload and passes, while 122 bytes fails.
                                1 -> if (payloadSize % 2 != 0) OpusInputShape.UNKNOWN else OpusInputShape.PACKET
                                // The first frame's length takes one byte below 252; from 252
                                // upward a second byte is added as second × 4 + first, and the
                                // second frame must keep at least one byte after it.
                                2 -> {
                                    val firstFrameLength = audioData[1].toInt() and 0xff
                                    // For example length 50 with first length 40 leaves 50 − 2 −
                                    // 40 = 8 bytes, so the packet is accepted.
                                    val truncated = if (firstFrameLength < 252) {
                                        length - 2 - firstFrameLength < 1
                                    } else {
                                        // Length 1000 with bytes 252 and 100 gives 100 × 4 + 252 =
                                        // 652, leaving 1000 − 3 − 652 = 345 bytes for the second
                                        // frame.
                                        audioData.size < 3 ||
                                            length - 3 - ((audioData[2].toInt() and 0xff) * 4 + firstFrameLength) < 1
                                    }
                                    if (truncated) OpusInputShape.UNKNOWN else OpusInputShape.PACKET
                                }
                                else -> OpusInputShape.PACKET
                            }
                        }
                    }
                    else -> OpusInputShape.UNKNOWN
                }

                // A rejection leaves bytes null, which the check after this block turns into a
                // logged event and a fallback request.
                if (shape == OpusInputShape.UNKNOWN) {
                    NormalizedOpusInput(null, OpusRejection.UNSUPPORTED_CONTAINER, shape)
                } else {
                    val previousShape = normalizer.shape
                    // The shape is fixed by the first accepted chunk of a conversation; for
                    // example a bare packet after Ogg pages is rejected with SHAPE_CHANGED.
                    if (previousShape != null && previousShape != shape) {
                        NormalizedOpusInput(null, OpusRejection.SHAPE_CHANGED, shape)
                    } else {
                        normalizer.shape = shape
                        // Ogg pages are forwarded as they are; only bare packets go through the
                        // packetizer.
                        if (shape == OpusInputShape.OGG) {
                            NormalizedOpusInput(audioData, null, shape)
                        } else if (audioData.isEmpty() || ((audioData[0].toInt() shr 2) and 1) != 1) {
                            // Bare packets are wrapped into Ogg pages
                            val samples = OpusToc.frameSamples(audioData)
                            // Bit 2 of the TOC byte is the Opus stereo flag, so only mono packets
                            // reach this point; stereo ones are rejected in the else branch.
                            if (samples != null) {
                                val pages = ArrayList<ByteArray>()
                                // The packetizer's start pages come out once, ahead of the first
                                // packet of a conversation.
                                if (!normalizer.started) {
                                    pages.addAll(packetizer.start(convId))
                                    normalizer.started = true
                                }
                                // The final packet is passed to finish and closes the stream, and
                                // started is cleared so an empty end marker later does not finish
                                // it a second time.
                                if (isEnd) {
                                    pages.addAll(packetizer.finish(samples, audioData))
                                    normalizer.started = false
                                } else {
                                    pages.addAll(packetizer.append(samples, listOf(audioData)))
                                }
                                NormalizedOpusInput(OpusInputNormalizer.concat(pages), null, shape)
                            } else {
                                NormalizedOpusInput(null, OpusRejection.UNSUPPORTED_CONTAINER, shape)
                            }
                        } else {
                            NormalizedOpusInput(null, OpusRejection.STEREO_NOT_SUPPORTED, shape)
                        }
                    }
                }
            }

            val normalizedBytes = normalized.ogg
            // Rejected input is not played or sent; the conversation ID is still returned.
            if (normalizedBytes == null) {
                val message = normalized.rejection?.message ?: "Invalid Opus input."
                Logger.error("Controller", "Rejected Opus input: $message")
                Logger.event(
                    LogLevel.ERROR,
                    "opus_input_rejected",
                    arrayOf(
                        "avatar_id" to config.id,
                        "conversation_id" to convId,
                        "reason" to (normalized.rejection?.name ?: "unknown"),
                        "detected_shape" to normalized.shape.name,
                    ),
                    false
                )
                onFallbackRequested?.invoke(InvalidAudioInput(message))
                // A rejected final chunk still marks the conversation as ended, so the next send
                // starts a new one.
                if (isEnd) playbackController.hasPendingAudio = true
                return convId
            }
            audioData = normalizedBytes
        }

        // With a cloud session, the Ogg bytes go upstream and are also decoded locally for
        // playback; without one, the host decoder path below is used.
        if (isOpus) {
            val session = cloudSession
            if (session != null) {
                val convId = conversationId
                // The send comes before the local decode, and its result is checked only
                // afterwards, in DIRECT mode.
                val sent = session.sendAudio(convId, audioData, isEnd)

                // Find the highest granule position among the Ogg pages of this chunk
                var offset = 0
                var maxGranule: Long? = null
                var appendedMs = 0L
                // Walks consecutive Ogg pages: a 27-byte header, a segment table of segmentCount
                // bytes, then a body whose size is the sum of that table; the walk stops at the
                // first short or non-Ogg page.
                while (true) {
                    val headerEnd = offset + 27
                    if (headerEnd > audioData.size ||
                        audioData[offset].toInt() != 79 || audioData[offset + 1].toInt() != 103 ||
                        audioData[offset + 2].toInt() != 103 || audioData[offset + 3].toInt() != 83
                    ) {
                        break
                    }
                    // The granule position is the 8 little-endian bytes at header offset 6.
                    var granule = 0L
                    for (i in 0 until 8) {
                        granule = granule or ((audioData[offset + 6 + i].toLong() and 0xffL) shl (i * 8))
                    }
                    maxGranule = if (maxGranule != null && granule <= maxGranule) maxGranule else granule
                    // The segment count sits at header offset 26; a table that would run past the
                    // end of the chunk stops the walk.
                    val segmentCount = audioData[offset + 26].toInt() and 0xff
                    if (headerEnd + segmentCount > audioData.size) {
                        break
                    }
                    var bodySize = 0
                    for (i in 0 until segmentCount) {
                        bodySize += audioData[headerEnd + i].toInt() and 0xff
                    }
                    // For example segments 255 and 100 give a 355-byte body, so the next page
                    // starts 27 + 2 + 355 = 384 bytes later.
                    offset = segmentCount + 27 + bodySize + offset
                }
                // Only forward progress counts; a chunk whose highest granule is not beyond the
                // last one adds 0 ms.
                if (maxGranule != null) {
                    val lastGranule = lastOpusPositionMs
                    if (maxGranule > lastGranule) {
                        // For example a first chunk reaching granule 96000 gives (96000 − 0) ×
                        // 1000 / 48000 = 2000 ms; a later chunk reaching 144000 adds 1000 ms.
                        val base = if (lastGranule >= 0L) lastGranule else 0L
                        // Granules count 48 kHz samples
                        appendedMs = (maxGranule - base) * 1000L / 48000L
                        lastOpusPositionMs = maxGranule
                    }
                }
                // Converts the added time into 16-bit mono PCM bytes at the input rate; 20 ms at
                // 16000 Hz is 2 × 16000 × 20 / 1000 = 640 bytes.
                val appendedBytes = (2 * (inputConfig.sampleRate * appendedMs) / 1000L).toInt()
                playbackController.lipSyncTracker.estimator.appendSpeechSamples(appendedBytes, isEnd, appendedMs)

                val activeSession = cloudSession!!
                val onDecoded: (ByteArray, Boolean) -> Unit = { pcm, last ->
                    playbackController.updateData(pcm, last, true, convId)
                }
                // The session's decoder is created lazily from the controller's resolved input
                // format.
                if (activeSession.decoder == null) {
                    activeSession.setAudioFormat(activeSession.callbacks.inputConfig)
                }
                val executor = activeSession.decoderExecutor
                val decoder = activeSession.decoder
                // Decoded PCM reaches the player from the session's executor thread, tagged with
                // the conversation ID captured at send time, and is marked final when this chunk
                // was.
                if (executor != null && decoder != null) {
                    val cid = convId ?: ""
                    val chunk = audioData
                    executor.execute {
                        decoder.decodeOgg(cid, chunk, null).let { onDecoded(it, isEnd) }
                    }
                } else {
                    Logger.warn("Network", "Opus input configured but no decoder available; dropping ${audioData.size}B chunk")
                    Logger.event(
                        LogLevel.WARNING,
                        "opus_input_decode_failed",
                        arrayOf(
                            "conversation_id" to (convId ?: ""),
                            "connection_id" to activeSession.connectionId,
                            "stage" to "decoder_unavailable",
                            "reason" to "no Opus decoder available; chunk dropped",
                        ),
                        true
                    )
                }

                // A missing session or connection, or a failed send, switches the player to
                // fallback for this conversation; local playback continues either way.
                if (DeviceProfile.config.drivingServiceMode == DrivingServiceMode.DIRECT) {
                    val current = cloudSession
                    if (current == null || current.webSocket == null || !sent) {
                        playbackController.enableFallbackMode(convId, "send_failed", current?.connectionId ?: "")
                    }
                }
                val result = conversationId ?: ""
                // Set after the work is done, so the next sendAudio starts a new conversation.
                if (isEnd) playbackController.hasPendingAudio = true
                return result
            }
        }

        // Host-only Opus decoding, used when no cloud session exists.
        if (isOpus) {
            // No cloud session: decode Opus on the host
            val convId = conversationId
            val onDecoded: (ByteArray, Boolean) -> Unit = { pcm, last ->
                playbackController.updateData(pcm, last, true, convId)
            }
            // The decoder is built on first use, and creation is tried again on every call until
            // it succeeds.
            if (opusDecoder == null) {
                val libraryLoaded = LibopusDecoder.libraryLoaded
                var libopus: LibopusDecoder?
                try {
                    // The native library flag is shared on LibopusDecoder, so the library is
                    // loaded at most once per process from this path.
                    if (!libraryLoaded) {
                        System.loadLibrary("androidsdk")
                        LibopusDecoder.libraryLoaded = true
                    }
                    libopus = LibopusDecoder()
                    // Both an init that returns false and a thrown error leave libopus null, so
                    // the chunk is dropped with a warning event.
                    if (!libopus.initialize()) {
                        libopus = null
                    }
                } catch (e: Throwable) {
                    libopus = null
                }
                val decoder = if (libopus == null) null else OpusOggDecoder(libopus)
                // When no decoder can be made, the chunk is logged and dropped, and the
                // conversation ID is still returned.
                if (decoder == null) {
                    Logger.warn("Controller", "Opus input configured but no decoder available; dropping host audio chunk")
                    Logger.event(
                        LogLevel.WARNING,
                        "opus_input_decode_failed",
                        arrayOf(
                            "conversation_id" to (convId ?: ""),
                            "stage" to "decoder_unavailable",
                            "reason" to "no Opus decoder available; chunk dropped",
                        ),
                        true
                    )
                    return conversationId ?: ""
                }
                // The decoder and its executor are stored together; releaseHostDecoder closes the
                // decoder on this same thread.
                opusDecoder = decoder
                decodeExecutor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }
            }
            // Decoding runs off the caller's thread, and the decoded PCM then goes to the player
            // tagged with the captured conversation ID.
            val executor = decodeExecutor
            if (executor != null) {
                val decoder = opusDecoder
                if (decoder != null) {
                    val cid = convId ?: ""
                    val chunk = audioData
                    executor.execute {
                        decoder.decodeOgg(cid, chunk, null).let { onDecoded(it, isEnd) }
                    }
                }
            }
            return conversationId ?: ""
        }

        // PCM path
        val session = cloudSession
        // With no session the send counts as successful, and fallback is then decided only by the
        // DIRECT-mode check below.
        val sent = session?.sendAudio(conversationId, inputAudio, isEnd) ?: true
        // The PCM is played locally in any case, whether or not the upload succeeded.
        playbackController.updateData(inputAudio, isEnd, true, conversationId)
        // In DIRECT mode, a missing session or connection, or a failed send, switches this
        // conversation to fallback.
        if (DeviceProfile.config.drivingServiceMode == DrivingServiceMode.DIRECT) {
            val current = cloudSession
            if (current == null || current.webSocket == null || !sent) {
                playbackController.enableFallbackMode(conversationId, "send_failed", current?.connectionId ?: "")
            }
        }
        val result = conversationId ?: ""
        // The end flag is recorded last, so only the following call opens a new conversation.
        if (isEnd) playbackController.hasPendingAudio = true
        return result
    }

    companion object {
        /**
         * Splits [start]..[end] into alternating playing and stall spans. Each stall is a
         * start time with an optional duration; an open stall lasts until [end].
         */
        fun reportSegments(
            view: TraceView,
            playingName: String,
            stallName: String,
            start: Long,
            end: Long,
            stalls: List<Pair<Long, Long?>>
        ) {
            // cursor marks the end of the last span written; playing and stall spans are numbered
            // separately, starting at 1.
            var cursor = start
            var playingIndex = 0
            var stallIndex = 0
            // Stalls that start outside start..end are ignored, and the rest are handled in order
            // of their start.
            val inRange = stalls.filter { start <= it.first && it.first <= end }
            for ((stallStart, stallDurationMs) in inRange.sortedBy { it.first }) {
                // For example start 0, end 1000 and stalls (200, 100) and (500, open) give
                // audio_playing_1 0–200, audio_stall_1 200–300, audio_playing_2 300–500 and
                // audio_stall_2 500–1000.
                val segmentStart = maxOf(stallStart, cursor)
                // A stall's end is cut off at end, and an open stall runs all the way to it.
                val segmentEnd = if (stallDurationMs != null) {
                    minOf(stallDurationMs + stallStart, end)
                } else {
                    end
                }
                // A playing span is written only for a real gap before the stall.
                if (segmentStart > cursor) {
                    playingIndex++
                    view.addSpan(
                        "${playingName}_$playingIndex",
                        cursor,
                        segmentStart,
                        mapOf("dur_ms" to segmentStart - cursor),
                        false
                    )
                }
                if (segmentEnd > segmentStart) {
                    stallIndex++
                    view.addSpan(
                        "${stallName}_$stallIndex",
                        segmentStart,
                        segmentEnd,
                        mapOf("dur_ms" to segmentEnd - segmentStart, "stall" to true),
                        true
                    )
                }
                // The next span continues from the end of this stall.
                cursor = segmentEnd
            }
            // Any time left after the last stall becomes a closing playing span; with no stalls at
            // all, the whole range is one playing span.
            if (end > cursor) {
                playingIndex++
                view.addSpan("${playingName}_$playingIndex", cursor, end, mapOf("dur_ms" to end - cursor), false)
            }
        }

        /** Records the time from [base] to the playback mark [markKey] as the metric [name], if the mark exists. */
        fun putOffsetMs(report: PlaybackReport, base: Long, dims: Map<String, AttributeValue>, name: String, markKey: String) {
            report.latency[markKey]?.let { OtelMetrics.recordMetric(dims, name, (it - base).toDouble()) }
        }

        /** ENDED's one trace report: through the player's finished callback, which init routes to reportPlayback. */
        fun reportPlaybackTrace(c: ConversationController, conversationId: String, report: PlaybackReport) =
            c.playbackController.onPlaybackFinished?.invoke(conversationId, report)

        /** Stores the time from [base] to the playback mark [markKey] under [key], if the mark exists. */
        fun putMarkDelta(report: PlaybackReport, base: Long, map: LinkedHashMap<String, Long>, key: String, markKey: String) {
            // A missing mark stores nothing, so later readers cannot tell it apart from a mark
            // that was never recorded.
            val mark = report.latency[markKey]
            if (mark != null) {
                map[key] = mark - base
            }
        }

        /** Adds a trace view with one span per codec chunk. */
        fun reportChunks(trace: PlaybackTrace, bytesPerSecond: Long, name: String, chunks: List<CodecChunk>) {
            // No chunks means no view is added for this codec.
            if (chunks.isEmpty()) {
                return
            }
            val spans = chunks.map {
                Triple(ClockSync.toWallTime(it.startTs), ClockSync.toWallTime(it.endTs), it.pcmBytes)
            }
            val view = trace.startView(name, spans.first().first, mapOf("view" to name))
            // The view starts at the first chunk's start, in list order, and ends at the latest
            // finish seen.
            var end = spans.first().first
            spans.forEachIndexed { index, (start, finish, bytes) ->
                end = maxOf(end, finish)
                var audioMs = 0L
                // A rate of 0 or less reports audio_ms as 0 instead of dividing by zero.
                if (bytesPerSecond > 0L) {
                    audioMs = bytes * 1000L / bytesPerSecond
                }
                // As in the io view, each span lasts at least 1 ms, and dur_ms keeps the raw
                // difference.
                view.addSpan(
                    "${name}_audio_${index + 1}",
                    start,
                    maxOf(finish, 1L + start),
                    mapOf("dur_ms" to finish - start, "audio_ms" to audioMs),
                    false
                )
            }
            view.end(end)
        }
    }
}
