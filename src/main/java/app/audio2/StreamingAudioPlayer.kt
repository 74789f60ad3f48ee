/*
 * Streams 16-bit mono PCM to an AudioTrack and drives avatar animation frames from the audio
 * playhead, at 25 frames per second of audio. PCM chunks queue in frameChannel on a single-thread
 * player dispatcher, and a writer loop started by the first chunk drains them. Animation frames
 * collect in the frames list, indexed by absolute frame number minus frameOffset. A Choreographer
 * callback on the main thread calls renderNextFrame, which shows pending transition frames first,
 * then the frame at the smoothed playhead while Playing, and otherwise the idle loop; renderFrame
 * turns each frame into splat points and hands them to the view's renderer. Each conversation is
 * keyed by session.id: data for another id is dropped, and startConversation and the track's end
 * marker both go through interruptConversation, which builds a PlaybackQualityData report and
 * resets the per-conversation state.
 */
package app.audio2

import ai.vallavex.avatarkit.avatar.AvatarCore
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Choreographer
import android.os.SystemClock
import render.Camera as CameraState
import avatar2.AnimationFrame as FrameData
import app.blend.FrameBlender
import app.render.AvatarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import metrics.FrameLatency
import app.avatar.AnimationFrames as Animation
import app.avatar.AnimationType
import app.avatar.AudioConfig
import app.avatar.AvatarAsset2 as Avatar
import app.avatar.AvatarView
import app.avatar.LogLevel
import app.avatar.AvatarTracker as SdkLogger
import app.avatar.SyncMode
import app.avatar.ClockSync as TimeSource
import app.avatar.Transition as TransitionType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Registered as the position listener of every track it creates, but it reacts only to marker
 * callbacks from the track it currently holds.
 */
internal class StreamingAudioPlayer(
    context: Context,
    val avatar: Avatar,
    @JvmField val scope: CoroutineScope,
    private val animationMap: LinkedHashMap<AnimationType, Animation>,
    private val renderSeed: Long,
    private val avatarCore: AvatarCore,
    audioConfig: AudioConfig,
) : AudioTrack.OnPlaybackPositionUpdateListener {
    /**
     * A single thread backs playerDispatcher, so the blocks launched there by updateData,
     * enqueueAudio, enqueueSilence and enqueueFrames run one at a time on that thread, between
     * suspension points. The thread name carries this player's identity hash.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "Player-${System.identityHashCode(this)}")
    }
    @JvmField
    val playerDispatcher = executor.asCoroutineDispatcher()
    /**
     * Samples per second of the mono stream: a sample is 2 bytes and one animation frame spans
     * sampleRate / 25 samples, e.g. 640 at 16000 Hz. createAudioTrack reads it each time, so a new
     * value only reaches the next track built.
     */
    var sampleRate = audioConfig.sampleRate

    // Created before volume is assigned, so the first track starts at the property's default volume
    var audioTrack: AudioTrack = createAudioTrack()
    /**
     * Held while the audioTrack reference is replaced and around pause, play, volume and
     * runOnAudioTrack calls. A call made under the lock therefore reaches the live track, never
     * one that releaseAudioTrack has already released.
     */
    val audioTrackLock = Any()
    /**
     * Last value given to applyVolume; createAudioTrack applies it to each track it builds.
     */
    private var volume: Float = 1f

    /**
     * Started at construction; renderHandler posts to its looper.
     */
    val handlerThread: HandlerThread =
        HandlerThread("RenderLoop-${System.identityHashCode(this)}").apply { start() }
    private val renderHandler: Handler = Handler(handlerThread.looper)

    /**
     * Transition frames queued by playIdleAnimation. renderNextFrame takes one per tick ahead of
     * any playhead or idle frame, and fallback recovery clears them. Always accessed under its own
     * monitor.
     */
    @JvmField
    internal val pendingFrames = ArrayList<FrameData>()
    /**
     * The idle loop being played, with its frame cursor and the transition used to wrap from its
     * last frame back to its first; playIdleAnimation replaces it.
     */
    private var animationState: ActiveAnimationState
    /**
     * State the avatar is currently shown in, set by renderNextFrame on every tick that renders;
     * playIdleAnimation and startConversation look up transitions from it.
     */
    @Volatile
    private var avatarState = AvatarState.IDLE
    /**
     * State adopted by renderNextFrame once it starts rendering the pending transition frames.
     */
    @Volatile
    private var pendingState: AvatarState = AvatarState.IDLE
    /**
     * Last frame passed to renderFrame, even when no view is attached; the idle blend and fallback
     * recovery both start from it.
     */
    @Volatile
    @JvmField
    var currentFrame: FrameData
    /**
     * Written only through setPlaybackState, which informs stateListener of each change.
     */
    @Volatile
    var playbackState = PlaybackState.Idle

    /**
     * Runs before the second init block, so the render loop never starts without an idle
     * animation. A map without IDLE makes construction fail, and currentFrame starts at idle frame
     * 0 so the first blend has a start point.
     */
    init {
        val idleAnimation = animationMap[AnimationType.IDLE]
            ?: throw IllegalStateException("AnimationType.IDLE must be present in animationMap")
        animationState = ActiveAnimationState(animation = idleAnimation, transition = TransitionType.NONE, transitionDuration = 0f)
        currentFrame = idleAnimation.getFrame(0)
    }

    /**
     * Holds PCM AudioChunks, each tagged with the session id at send time. UNLIMITED capacity
     * keeps send from suspending; clearFrames empties it with tryReceive.
     */
    val frameChannel = Channel<AudioChunk>(Channel.UNLIMITED)
    @JvmField
    internal val frames = ArrayList<FrameData>()
    /**
     * Playhead frame last found in the buffer; -1 after clearFrames so the next lookup always
     * searches.
     */
    private var lastFrameIndex = -1
    /**
     * One StarvationEvent per episode in which the playhead outran the buffered frames; the
     * episode is closed with durationMs on recovery and moved into the report.
     */
    private val behindWarnings = ArrayList<StarvationEvent>()
    /**
     * This list and the four trace lists below are handed to PlaybackQualityData and cleared by
     * interruptConversation; the trace lists are copied under their own monitors because other
     * threads append to them, as recordTimingSample does.
     */
    val syncEvents = ArrayList<AudioStallEvent>()
    val sendTraces = ArrayList<TraceSendAction>()
    val frameBatchTimings = ArrayList<TraceCodecAction>()
    @JvmField
    val timingSamples = ArrayList<TraceRecvAction>()
    val renderTimings = ArrayList<TraceCodecAction>()
    /**
     * Only STRICT_SYNC lets handleFrameStarvation pause the track; in any other mode audio keeps
     * running while the avatar holds its last frame.
     */
    @Volatile
    var syncMode = SyncMode.AUDIO_INDEPENDENT

    // Session tracking (grouped)
    @JvmField
    var session = SpeechSession(this, "")

    /**
     * Raw playback head seen by the last smoothPlaybackHead call; -1 together with
     * lastPlaybackTime 0 means there is no reference yet, so the next call returns the raw head.
     */
    private var lastAudioIndex: Int = -1
    @Volatile
    private var endReason = "completed" // track why conversation ended

    /**
     * Absolute frame number of frames[0]; it grows when getFrameForPlayhead trims old frames, and
     * clearFrames resets it.
     */
    private var frameOffset = 0
    @Volatile
    var startFrame = 0
    @Volatile
    @JvmField
    var fallbackMode = false
    /**
     * True while the playhead has no frame, so the behind warning and its StarvationEvent are
     * emitted once per episode rather than on every tick.
     */
    private var behindAudio = false
    @Volatile
    var playbackStartedAtMs: Long = 0L
    @Volatile
    private var playbackStoppedAtMs: Long = 0L
    /**
     * Keeps later Playing transitions in the same conversation from moving playbackStartedAtMs.
     */
    private var playbackStartRecorded = false
    @Volatile
    var lastReport: PlaybackQualityData? = null
    @Volatile
    var hasPendingAudio = false
    @Volatile
    @JvmField
    var starved = false // tracks frame-starvation pause state
    /**
     * Wall-clock reference of the last smoothing call; together with lastAudioIndex and
     * smoothedHeadPosition it is reset at conversation start, on interrupt and when starvation
     * ends.
     */
    private var lastPlaybackTime: Long = 0L
    private var smoothedHeadPosition: Double = 0.0
    private var smoothingLogged = false // one-shot caveat log; resets per conversation
    /**
     * Previous splat buffer, handed back to computeFrameIntoBuffer and replaced by the points it
     * returns.
     */
    private var lastSplatData: FloatArray? = null
    /**
     * Coroutine that starts the track for fallback playback; while it is non-null,
     * enableFallbackMode launches no other, and interruptConversation clears it.
     */
    private var fallbackJob: Job? = null
    @Volatile
    @JvmField
    var cachedSession: FrameTickCallback? = null
    @JvmField
    var startTimeMillis: Long = 0L
    @Volatile
    @JvmField
    var currentTransition: TransitionSpec? = null
    /**
     * Set once per player, so the idle-position hand-over and the reveal happen only on the first
     * frame rendered.
     */
    private var firstFrameRendered = false
    /**
     * While null, renderFrame only records currentFrame.
     */
    var renderView: AvatarView? = null
    @Volatile
    var rendererFailed = false

    // The writer loop (AudioPlaybackLoop) of the current conversation, and the handle of the render loop
    @JvmField
    var drainJob: Job? = null
    var pendingCompletion: Job? = null
    val mainHandler = Handler(Looper.getMainLooper())
    val lipSyncTracker = LipSyncTracker()
    var onPlaybackFinished: ((String, PlaybackQualityData) -> Unit)? = null
    var onEvent: ((Any) -> Unit)? = null

    /**
     * Placed after every property initializer, so mainHandler and the buffers already exist when
     * the loop is scheduled.
     */
    init {
        startRenderLoop()
    }

    /** Starts the ~30 fps render loop (FrameTickCallback) on the main thread; cancelling pendingCompletion ends it. */
    private fun startRenderLoop() {
        // The job is never completed by the loop itself; cancelling it is the only way to stop it.
        // If it is cancelled before the main thread runs the posted block, no callback is ever
        // registered.
        val loop = Job()
        pendingCompletion = loop
        mainHandler.post {
            if (loop.isCancelled) return@post
            val tick = FrameTickCallback(this)
            cachedSession = tick
            // Clears cachedSession on the main thread only if it still holds this tick, so ending
            // an old loop cannot wipe a newer loop's callback.
            loop.invokeOnCompletion { mainHandler.post { if (cachedSession === tick) cachedSession = null } }
            Choreographer.getInstance().postFrameCallback(tick)
        }
    }

    /**
     * Queues PCM of the current conversation for the AudioTrack; the first chunk starts the writer
     * loop, and the final one sets the end marker.
     */
    fun updateData(pcm: ByteArray, isEnd: Boolean, record: Boolean, conversationId: String?) {
        // The id is checked on the caller's thread before anything is launched, so chunks of an
        // ended conversation never reach the track.
        if (session.id != conversationId) {
            SdkLogger.warn("Player", "Audio data dropped because of different conversation, conversationId: $conversationId, currentConversationId: ${session.id}.")
            return
        }
        // The chunk is written before the writer loop is first launched, so the loop starts with
        // data queued. drainJob is tested on the single player thread, so chunks sent back to back
        // start only one loop; interruptConversation cancels it and sets it to null, letting the
        // next conversation's first chunk start a new one.
        scope.launch(playerDispatcher) {
            writeChunk(pcm, record, isEnd)
            if (drainJob == null) {
                drainJob = scope.launch(playerDispatcher) { with(AudioPlaybackLoop(this@StreamingAudioPlayer, false)) { run() } }
            }
        }
    }

    // Lifecycle event trackers
    var starvationListener: ((Boolean) -> Unit)? = null
    var stateListener: ((PlaybackState, Boolean) -> Unit)? = null
    var frameListener: ((FrameLatency) -> Unit)? = null
    var frameRenderedListener: ((FrameLatency) -> Unit)? = null

    /**
     * Byte count is sampleRate × 2 × seconds, e.g. 16000 Hz for 0.3 s gives 9600 zero bytes, which
     * add 4800 samples to queuedCount. The chunk carries the session id read when the block runs.
     */
    private suspend fun enqueueSilence(durationSeconds: Float) {
        val byteCount = (sampleRate * 2 * durationSeconds).roundToInt()
        val silence = ByteArray(byteCount)
        frameChannel.send(AudioChunk(session.id, silence, 0, byteCount))
        session.queuedCount += silence.size / 2
    }

    /**
     * Emits one audio_track_error event with the avatar id, the conversation id, the operation
     * label and the reason, followed by any extras; rateLimited is passed through to the tracker.
     */
    fun reportAudioTrackError(
        op: String,
        reason: String,
        rateLimited: Boolean = false,
        extras: Array<Pair<String, String>> = emptyArray(),
    ) {
        SdkLogger.track(
            LogLevel.ERROR,
            "audio_track_error",
            arrayOf(
                "avatar_id" to avatar.id,
                "conversation_id" to session.id,
                "op" to op,
                "reason" to reason,
                *extras,
            ),
            rateLimited,
        )
    }

    /**
     * The buffer holds at least one second of audio (sampleRate × 2 bytes) or the device minimum,
     * whichever is larger; e.g. 24000 Hz gives 48000 bytes unless the minimum is bigger. Stream
     * mode lets PCM be written piece by piece, and registering this player as listener is what
     * makes onMarkerReached fire.
     */
    private fun createAudioTrack(): AudioTrack {
        
        val channelConfig = AudioFormat.CHANNEL_OUT_MONO
        val audioFormate = AudioFormat.ENCODING_PCM_16BIT

        val minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormate)
        val bufferSize = maxOf(sampleRate * 2, minBufferSize)

        val audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setEncoding(audioFormate)
                    .setChannelMask(channelConfig)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()

        audioTrack.setPlaybackPositionUpdateListener(this)
        audioTrack.setVolume(volume)
        return audioTrack
    }

    /** Sets the volume of the current track and of the tracks built after it */
    fun applyVolume(value: Float) {
        volume = value
        synchronized(audioTrackLock) { SetVolumeAction(value)(audioTrack) }
    }

    /**
     * Queues the whole array as one chunk on the player thread and counts its samples (2 bytes
     * each) in queuedCount. Unlike updateData it neither writes to the track nor launches the
     * writer loop.
     */
    fun enqueueAudio(audioData: ByteArray, isFirst: Boolean, isFinal: Boolean, conversationId: String?) {
        // Check if the conversation ID matches the current conversation
        if (session.id != conversationId) {
            SdkLogger.warn("Player", "Audio data dropped because of different conversation, conversationId: $conversationId, currentConversationId: ${session.id}.")
            return
        }

        scope.launch(playerDispatcher) {
            frameChannel.send(AudioChunk(session.id, audioData, 0, audioData.size))
            session.queuedCount += audioData.size / 2
        }
    }

    /**
     * Divides the smoothed head by samples per frame and rounds, e.g. head 16320 at 16000 Hz gives
     * 16320 / 640 = 25.5, which rounds to 26. smoothPlaybackHead also advances the shared
     * smoothing state as a side effect. Returns null when the track throws IllegalStateException.
     */
    fun currentPlayheadFrame(): Int? {
        return try {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            (smoothPlaybackHead(audioTrack.playbackHeadPosition, elapsedRealtime).toFloat() / (sampleRate / 25)).roundToInt()
        } catch (error: IllegalStateException) {
            null
        }
    }

    /**
     * The fallbackMode test comes first, so repeat calls return silently whatever id they carry.
     * Starvation is released so that paused audio plays on. If audio is already Playing or Paused
     * the avatar is sent back to idle; otherwise one coroutine starts the track and sets Playing.
     */
    fun enableFallbackMode(conversationId: String?, reason: String?, connectionId: String?) {
        // Only enable once per conversation session
        if (fallbackMode) {
            return
        }

        // Ignore requests for another conversation
        if (session.id != conversationId) {
            SdkLogger.warn("Player", "enableFallbackMode ignored, conversationId mismatch: $conversationId vs ${session.id}")
            return
        }

        SdkLogger.info("Player", "Enabling fallback mode for conversation: $conversationId")
        fallbackMode = true

        // Release any frame-starvation pause
        resumeFromStarvation()

        // Track fallback_mode_entered
        SdkLogger.track(
            LogLevel.WARNING, "fallback_mode_entered",
            arrayOf(
                "avatar_id" to (avatar.id ?: ""),
                "reason" to reason,
                "connection_id" to connectionId,
                "conversation_id" to (conversationId ?: ""),
            ),
            false,
        )

        if (playbackState == PlaybackState.Playing || playbackState == PlaybackState.Paused) {
            // Audio is already playing or paused: return the avatar to idle
            playIdleAnimation()
        } else {
            // If not playing, start the audio playback loop for fallback frames
            if (fallbackJob == null) {
                // The job stays set after it finishes, so later calls in the same conversation do
                // not start the track again.
                fallbackJob = scope.launch(playerDispatcher) {
                    runOnAudioTrack("play") { it.play() }
                    setPlaybackState(PlaybackState.Playing, true)
                }
            }
        }
    }

    /**
     * Identical states are ignored, so stateListener hears only real changes. The first Playing of
     * a conversation stamps playbackStartedAtMs by converting elapsedRealtime to wall time;
     * interruptConversation clears the flag.
     */
    internal fun setPlaybackState(newState: PlaybackState, hasAudioBeforePause: Boolean = false) {
        if (playbackState == newState) return
        playbackState = newState

        // Record wall-clock time of the first Playing state
        if (newState == PlaybackState.Playing && !playbackStartRecorded) {
            playbackStartRecorded = true
            playbackStartedAtMs = TimeSource.toWallTime(SystemClock.elapsedRealtime())
        }

        stateListener?.invoke(newState, hasAudioBeforePause)
    }

    /**
     * Runs block on the current track under the lock. An IllegalStateException is logged and
     * reported with label as the op, an uninitialized track is reported together with its state,
     * and any other exception propagates to the caller.
     */
    fun runOnAudioTrack(label: String, block: (AudioTrack) -> Unit) {
        synchronized(audioTrackLock) {
            val tr = audioTrack
            if (tr.state == AudioTrack.STATE_INITIALIZED) {
                try {
                    block(tr)
                } catch (error: IllegalStateException) {
                    SdkLogger.error("Player", "AudioTrack ${label}() failed.", error)
                    reportAudioTrackError(label, SdkLogger.describeException(error))
                }
            } else {
                SdkLogger.error("Player", "AudioTrack is not initialized for ${label}(). state=${tr.state}")
                reportAudioTrackError(
                    label,
                    "AudioTrack not initialized",
                    extras = arrayOf("audio_track_state" to tr.state.toString())
                )
            }
        }
    }

    /**
     * Receives without suspending until the channel is empty, then drops all buffered frames and
     * resets the offset and lastFrameIndex, so the next lookup starts again from absolute frame 0.
     */
    fun clearFrames() {
        // Drain queued audio chunks from the channel
        while (frameChannel.tryReceive().getOrNull() != null) {
        }
        // Also clear all frames from memory
        synchronized(frames) {
            frames.clear()
        }
        frameOffset = 0
        lastFrameIndex = -1
    }

    /**
     * The receive time is taken before the id check so it reflects arrival rather than processing.
     * A final batch marks the session finished, which stops starvation pauses. In fallback mode
     * frames are appended raw; otherwise they go to ProcessFrameCoroutine together with that
     * timestamp.
     */
    fun enqueueFrames(newFrames: List<FrameData>, conversationId: String?, isFinal: Boolean) {
        val receiveTimestamp = SystemClock.elapsedRealtime()

        // Check if the conversation ID matches the current conversation
        if (session.id != conversationId) {
            SdkLogger.warn("Player", "Flames dropped because of different conversation, conversationId: $conversationId, currentConversationId: ${session.id}.")
            return
        }

        if (isFinal) {
            session.finished = true
        }

        // Fallback mode path
        if (fallbackMode) {
            scope.launch(playerDispatcher) {
                synchronized(frames) { frames.addAll(newFrames) }
            }
            return
        }

        // Normal processing path
        scope.launch(playerDispatcher) { ProcessFrameCoroutine(this@StreamingAudioPlayer, newFrames, receiveTimestamp, null).invokeSuspend(Unit) }
    }

    /**
     * Acts only while Playing or Paused. The idle transition is queued from the current
     * avatarState before anything is reset, and every metric is snapshotted into the report before
     * the track, buffers and session are replaced. Setting Idle comes last, so stateListener sees
     * Idle only after the reset is complete.
     */
    fun interruptConversation(emitAnalytics: Boolean) {
        if (playbackState != PlaybackState.Playing && playbackState != PlaybackState.Paused) {
            SdkLogger.warn("Player", "Trying to interrupt conversation while idle.")
            return
        }
        // onMarkerReached passes true, so natural ends report "completed"; startConversation
        // passes false, so replaced conversations report "interrupted".
        endReason = if (emitAnalytics) "completed" else "interrupted"
        SdkLogger.info("Player", "Interrupting conversation.")
        playIdleAnimation()
        playbackStoppedAtMs = TimeSource.toWallTime(SystemClock.elapsedRealtime())
        val rate = sampleRate
        // Queued samples become milliseconds, e.g. 48000 samples at 24000 Hz give 2000 ms; a rate
        // of 0 gives 0 rather than dividing by zero.
        val audioDurationMs = if (rate > 0) session.queuedCount * 1000L / rate else 0L
        val chunkTimings = synchronized(sendTraces) {
            val copy = sendTraces.toList()
            sendTraces.clear()
            copy
        }
        val batchTimings = synchronized(frameBatchTimings) {
            val copy = frameBatchTimings.toList()
            frameBatchTimings.clear()
            copy
        }
        val samples = synchronized(timingSamples) {
            val copy = timingSamples.toList()
            timingSamples.clear()
            copy
        }
        val renders = synchronized(renderTimings) {
            val copy = renderTimings.toList()
            renderTimings.clear()
            copy
        }
        val framesReceived = session.dropCount
        val pendingAudio = hasPendingAudio
        val finalFramesReceived = session.finished
        val wasFallback = fallbackMode
        val isCustom = session.content == AvatarState.CUSTOM
        val reason = endReason
        // behindAudio is reset only when there were warnings to hand over.
        val warnings: List<StarvationEvent> = if (behindWarnings.isEmpty()) {
            emptyList()
        } else {
            val copy = behindWarnings.toList()
            behindWarnings.clear()
            behindAudio = false
            copy
        }
        val events: List<AudioStallEvent> = if (syncEvents.isEmpty()) {
            emptyList()
        } else {
            val copy = syncEvents.toList()
            syncEvents.clear()
            copy
        }
        val report = PlaybackQualityData(
            framesReceived,
            audioDurationMs,
            pendingAudio,
            finalFramesReceived,
            wasFallback,
            isCustom,
            reason,
            warnings,
            events,
            session.timing.toMetricsMap(),
            chunkTimings,
            samples,
            batchTimings,
            renders,
            playbackStartedAtMs,
            playbackStoppedAtMs,
        )
        // These are reset after the report is built, so the report keeps the start and stop
        // stamps.
        playbackStartRecorded = false
        playbackStartedAtMs = 0L
        playbackStoppedAtMs = 0L
        lastReport = report
        fallbackJob?.cancel()
        fallbackJob = null
        drainJob?.cancel()
        drainJob = null
        startFrame = 0
        // Replacing the track before clearing the frames means the old track's marker no longer
        // matches audioTrack and is ignored by onMarkerReached.
        releaseAudioTrack()
        clearFrames()
        lastAudioIndex = -1
        lastPlaybackTime = 0L
        smoothedHeadPosition = 0.0
        smoothingLogged = false
        session = SpeechSession(this, "")
        fallbackMode = false
        if (starved) {
            starved = false
            starvationListener?.invoke(false)
        }
        setPlaybackState(PlaybackState.Idle, false)
    }

    /**
     * Pauses only in STRICT_SYNC, only once until resumeFromStarvation runs, and only if the track
     * is actually playing. A failed position read gives -1, which never passes the startFrame
     * test, so the pause goes ahead; e.g. with startFrame 32000, a head at 32500 skips it. If
     * pause throws, starved stays false and the next missing frame retries.
     */
    private fun handleFrameStarvation() {
        // Only applies to strict sync - let audio run independently in other modes
        if (syncMode != SyncMode.STRICT_SYNC) return
        if (starved) return

        // Don't pause once playback has reached startFrame
        val currentPos = try { audioTrack.playbackHeadPosition } catch (e: Exception) { -1 }
        if (startFrame > 0 && currentPos >= startFrame) {
             return 
        }

        try {
            synchronized(audioTrackLock) {
                val track = audioTrack
                if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                    track.pause()
                } else {
                    return
                }
            }
        } catch (error: IllegalStateException) {
            SdkLogger.error("Player", "Failed to pause AudioTrack on frame starvation.", error)
            reportAudioTrackError("pause_for_starvation", SdkLogger.describeException(error), true)
            return
        }
        starved = true
        SdkLogger.info("Player", "Frame starvation: paused audio, waiting for frames.")
        starvationListener?.invoke(true)
    }

    /**
     * Converts an absolute frame number to a buffer index, e.g. offset 3000 and index 3010 give
     * frames[10]; returns null for frames already trimmed or not yet arrived.
     */
    fun getFrameAt(index: Int): FrameData? {
        synchronized(frames) {
            val adjustedIndex = index - frameOffset
            return if (adjustedIndex in frames.indices) frames[adjustedIndex] else null
        }
    }
    
    /** Get frame for the current audio playhead position with high-resolution interpolation.
     *
     * This method blends between adjacent frames based on the sub-frame playhead position.
     * Frame rate: 25fps (40ms between frames).
     */
    fun getFrameForPlayhead(): FrameData? {
        try {
            val nowMs = SystemClock.elapsedRealtime()
            val rawAudioIndex = audioTrack.playbackHeadPosition
            val audioIndex = smoothPlaybackHead(rawAudioIndex, nowMs)

            // Example at 16000 Hz: a smoothed head of 16320 gives framePosF 25.5, so frame 25 is
            // blended halfway toward frame 26. Negative positions are clamped to frame 0.
            val framePosF = audioIndex.toFloat() / (sampleRate / 25)
            val playingFloor = floor(framePosF.toDouble()).toInt()
            val playingFrameIndex = if (playingFloor < 0) 0 else playingFloor
            val framePosition = (framePosF - playingFrameIndex).coerceIn(0f, 1f)
            val debugFrameIndex = framePosF.roundToInt()

            // When the playhead sits exactly on the frame last returned, nothing is looked up and
            // null is returned, so the view keeps the current frame.
            if (playingFrameIndex != lastFrameIndex || framePosition > 0f) {
                var bufferIndex = playingFrameIndex - frameOffset
                val (current, next) =
                    synchronized(frames) {
                        // Once more than 5000 frames are buffered, everything more than 3000
                        // frames behind the playhead is dropped, e.g. size 5200 and bufferIndex
                        // 4000 give keepFrom 1000, an offset 1000 higher and bufferIndex 3000. The
                        // clamp keeps keepFrom between 0 and the buffer size.
                        if (frames.size > 5000) {
                            val keepFrom = (bufferIndex - 3000).coerceIn(0, frames.size)
                            if (keepFrom > 0) {
                                frames.subList(0, keepFrom).clear()
                                frameOffset += keepFrom
                                bufferIndex = playingFrameIndex - frameOffset
                                SdkLogger.debug("Player", "Cleaned up $keepFrom old frames (kept ${frames.size}, offset: $frameOffset)")
                            }
                        }

                        frames.getOrNull(bufferIndex) to frames.getOrNull(bufferIndex + 1)
                    }

                // Frames are blended only when both neighbours exist and the fraction is above 0;
                // at the end of the buffer the current frame is shown as is.
                val finalFrame =
                    if (current != null && next != null && framePosition > 0f) {
                        FrameBlender.interpolate(current, next, framePosition)
                    } else {
                        current
                    }

                // A frame found closes any open behind episode, recording how long it lasted and
                // the dropCount at recovery, and lifts a starvation pause.
                if (finalFrame != null) {
                    lastFrameIndex = playingFrameIndex
                    if (behindAudio) {
                        behindWarnings.lastOrNull()?.let { warning ->
                            if (warning.durationMs == null) {
                                warning.durationMs = SystemClock.elapsedRealtime() - warning.enterMono
                                warning.framesAtRecover = session.dropCount
                            }
                        }
                    }
                    behindAudio = false
                    resumeFromStarvation()
                    return finalFrame
                }

                // The frames still missing are counted up to the next whole frame, e.g. framePosF
                // 25.5 gives targetEnd 26, and with 24 frames buffered that leaves 2 missing.
                val bufferedEnd = synchronized(frames) { frames.size + frameOffset }
                val targetEnd = ceil(framePosF.toDouble()).toInt()
                val missingBufferedFrames = targetEnd - bufferedEnd

                if (!behindAudio) {
                    behindAudio = true
                    val audioPositionS = audioIndex / sampleRate
                    SdkLogger.warn(
                        "Player",
                        String.format(
                            "Animation is running behind the audio: playback has reached %.1fs but only %.1fs of animation has arrived, so the last available frame is being held. Send audio to the SDK faster than real time — at least 2s of audio per second of wall clock, ideally more — so animation frames can stay ahead of playback.",
                            audioPositionS,
                            bufferedEnd / 25.0,
                        ),
                    )
                    // Record behind warning
                    if (!hasPendingAudio || missingBufferedFrames > 1) {
                        behindWarnings.add(
                            StarvationEvent(
                                audioPositionS,
                                hasPendingAudio,
                                TimeSource.toWallTime(SystemClock.elapsedRealtime()),
                                session.dropCount,
                                SystemClock.elapsedRealtime(),
                            ),
                        )
                    }
                }

                // The track is paused only while more frames are expected; after the final batch,
                // audio plays through to its end.
                if (!session.finished) {
                    handleFrameStarvation()
                }
            }

            // Debug logging every 25 frames (~1 second)
            if (debugFrameIndex % 25 == 0) {
                SdkLogger.debug("Player", "AudioTrack position: $rawAudioIndex, playingFlameIndex: $debugFrameIndex")
            }
            return null
        } catch (error: IllegalStateException) {
            SdkLogger.error("Player", "Unable to get position from AudioTrack.", error)
            reportAudioTrackError("get_position", SdkLogger.describeException(error), true)
        }
        return null
    }

    fun recordTimingSample(totalPcmBytes: Int, earliestTs: Long, latestTs: Long) {
        synchronized(timingSamples) {
            timingSamples.add(TraceRecvAction(totalPcmBytes, earliestTs, latestTs))
        }
    }

    /**
     * The listener is detached first so the dying track cannot fire onMarkerReached. Each step is
     * wrapped on its own so that one failure does not skip release, and the new track is installed
     * while still holding the lock.
     */
    private fun releaseAudioTrack() {
        synchronized(audioTrackLock) {
            audioTrack.apply {
                runCatching { setPlaybackPositionUpdateListener(null) }
                runCatching { pause() }
                runCatching { flush() }
                runCatching { stop() }
                runCatching { release() }
            }
            audioTrack = createAudioTrack()
        }
    }

    /**
     * One frame per tick, in priority order: fallback recovery, pending transition frames, the
     * playhead frame while Playing, and otherwise the idle loop. Nothing renders while Paused.
     */
    fun renderNextFrame() {
        if (playbackState == PlaybackState.Paused) {
            return
        }

        // Recovery needs the frame FALLBACK_LOOKAHEAD_FRAMES past the playhead. Frames from the
        // playhead up to that target are replaced by blends from currentFrame toward it at t = 0,
        // 0.2, …, 0.8; e.g. playhead 40 with offset 0 rewrites indices 40 to 44. The rewrite
        // happens only when that range lies inside the buffer, and then normal playback resumes.
        if (fallbackMode) {
            val sourceFrame = currentFrame
            // Find next audio frame that has arrived
            val lastIdx = currentPlayheadFrame()
            if (lastIdx != null) {
                val lookahead = FALLBACK_LOOKAHEAD_FRAMES
                val nextAudioIdx = lastIdx + lookahead
                val targetFrame = getFrameAt(nextAudioIdx)

                if (targetFrame != null) {
                    // Interpolation needed — blend from current + target frames
                    val nextFrames = (0 until lookahead).map { step ->
                        FrameBlender.interpolate(sourceFrame, targetFrame, step.toFloat() / lookahead)
                    }

                    synchronized(frames) {
                        val startIdx = lastIdx - this.frameOffset
                        val endIdx = nextAudioIdx - this.frameOffset
                        if (startIdx >= 0 && endIdx <= frames.size && startIdx < endIdx) {
                            frames.subList(startIdx, endIdx).clear()
                            frames.addAll(startIdx, nextFrames)
                        }
                    }

                    this.fallbackMode = false
                    synchronized(pendingFrames) {
                        pendingFrames.clear()
                    }
                    setPlaybackState(PlaybackState.Playing, false)
                    SdkLogger.info("Player", "Fallback recovery: audioIdx=$lastIdx target=$nextAudioIdx lookahead=$lookahead")

                    // Track fallback_mode_recovered
                    SdkLogger.track(
                        LogLevel.ALL, "fallback_mode_recovered",
                        arrayOf(
                            "avatar_id" to (avatar.id ?: ""),
                            "conversation_id" to session.id,
                        ),
                        false,
                    )
                }
            }
        }

        // A transition frame takes precedence even while Playing, so speech frames wait until the
        // blend into them has finished.
        synchronized(pendingFrames) {
            if (pendingFrames.isNotEmpty()) {
                avatarState = pendingState
                renderFrame(pendingFrames.removeAt(0))
                if (pendingFrames.isEmpty()) {
                    // Transition finished
                }
                return
            }
        }

        // Returns even when no frame is found, so the avatar holds its last speaking frame instead
        // of falling back to the idle loop.
        if (playbackState == PlaybackState.Playing && !fallbackMode) {
            getFrameForPlayhead()?.let { f ->
                avatarState = session.content
                renderFrame(f)
            }
            return
        }

        // Idle Animation Logic
        val state = animationState
        val anim = state.animation
        val animCount = anim.frameCount

        avatarState = AvatarState.IDLE
        
        // 1. If we haven't finished the base loop, continue it
        if (state.frameIndex < animCount) {
            renderFrame(anim.getFrame(state.frameIndex))
            state.frameIndex++
            return
        }

        // 2. We have finished the base loop: blend the last frame back to the first one
        val transitionFrames = (25 * state.transitionDuration).roundToInt().coerceAtLeast(2)
        val tIdx = state.frameIndex - animCount

        if (tIdx < transitionFrames && state.transition != TransitionType.NONE) {
            val tNorm = tIdx.toFloat() / (transitionFrames - 1)
            val frame = when (state.transition) {
                TransitionType.NONE -> anim.getFrame(0)
                TransitionType.LINEAR -> FrameBlender.interpolate(anim.getFrame(animCount - 1), anim.getFrame(0), tNorm)
                TransitionType.BEZIER -> FrameBlender.interpolateBezier(anim.getFrame(animCount - 1), anim.getFrame(0), tNorm)
            }
            renderFrame(frame)
            state.frameIndex++
            return
        }

        // 3. Reset loop
        state.frameIndex = 0
        renderFrame(anim.getFrame(0))
        state.frameIndex++
    }

    /**
     * Does nothing unless starved. Clearing the smoothing state makes the first head read after
     * resuming the new reference. The track is restarted only if it is paused and the user has not
     * paused playback; otherwise it stays paused until resume.
     */
    fun resumeFromStarvation() {
        if (!starved) return
        starved = false

        // Reset smoothing to prevent jumping
        lastAudioIndex = -1
        lastPlaybackTime = 0L
        smoothedHeadPosition = 0.0
        smoothingLogged = false

        if (playbackState != PlaybackState.Paused) {
            try {
                synchronized(audioTrackLock) {
                    val track = audioTrack
                    if (track.playState == AudioTrack.PLAYSTATE_PAUSED) {
                        track.play()
                    }
                }
            } catch (error: IllegalStateException) {
                SdkLogger.error("Player", "Failed to resume AudioTrack after frame starvation.", error)
                reportAudioTrackError("resume_from_starvation", SdkLogger.describeException(error), true)
            }
            SdkLogger.info("Player", "Frame starvation recovered: resumed audio.")
        } else {
            SdkLogger.info("Player", "Frame starvation recovered but user-paused: audio stays paused until resume.")
        }
        starvationListener?.invoke(false)
    }

    /**
     * If the profiles define no transition from the current state to IDLE, it returns with nothing
     * changed. Otherwise it queues pending frames that blend from currentFrame to idle frame 0
     * over durationS, then swaps in the idle loop so it takes over after those frames.
     */
    private fun playIdleAnimation() {
        // Look up the transition from the current state to IDLE
        val t = (VoiceProfiles.PROFILES as Map<AvatarState, Map<AvatarState, TransitionSpec>>)[avatarState]?.get(AvatarState.IDLE) ?: return

        val transitionType = if (t.bezier) TransitionType.BEZIER else TransitionType.LINEAR
        val duration = t.durationS

        // Ensure we actually have an IDLE animation
        val newAnim = animationMap[AnimationType.IDLE]
        if (newAnim == null) {
            SdkLogger.warn("Player", "Animation IDLE not available, ignoring playAnimation")
            return
        }

        SdkLogger.info("Player", "playAnimation: IDLE, loop=true, transition=$transitionType")

        // If we have a transition, generate the transition frames now
        if (transitionType != TransitionType.NONE) {
            pendingState = AvatarState.IDLE

            val transitionFrames = FrameBlender.blend(
                currentFrame,
                newAnim.getFrame(0),
                duration,
                transitionType == TransitionType.BEZIER
            )

            synchronized(pendingFrames) {
                pendingFrames.clear()
                pendingFrames.addAll(transitionFrames)
            }
        }

        animationState = ActiveAnimationState(animation = newAnim, transition = transitionType, transitionDuration = duration)
    }

    /**
     * The transition is looked up from the state still on screen, before the new session replaces
     * the old one. Silence of the transition's length is queued on the player thread, so it enters
     * the channel ahead of this conversation's speech PCM sent afterwards.
     */
    fun startConversation(id: String, content: AvatarState) {
        // Interrupt any existing conversation first
        interruptConversation(emitAnalytics = false)

        // Recreate the AudioTrack when idle
        if (playbackState == PlaybackState.Idle) {
            synchronized(audioTrackLock) {
                runCatching { audioTrack.release() }
                audioTrack = createAudioTrack()
            }
        }

        // Track conversation_started
        SdkLogger.track(
            LogLevel.ALL, "conversation_started",
            arrayOf(
                "avatar_id" to avatar.id,
                "conversation_id" to id,
            ),
            false,
        )

        // Look up the transition from the current state to the new content
        val transition = (VoiceProfiles.PROFILES as Map<AvatarState, Map<AvatarState, TransitionSpec>>)[avatarState]?.get(content)
        currentTransition = transition

        // Reset state for new conversation
        session = SpeechSession(this, id, content)
        lastAudioIndex = -1
        lastPlaybackTime = 0L
        smoothedHeadPosition = 0.0
        smoothingLogged = false

        // Pad the audio with silence for the transition
        if (transition != null) {
            scope.launch(playerDispatcher) {
                enqueueSilence(transition.durationS)
            }
        }
    }

    /**
     * Callbacks from tracks other than the current one are ignored; the current track's marker
     * ends the conversation as completed.
     */
    override fun onMarkerReached(track: AudioTrack?) {
        if (track != audioTrack) return
        interruptConversation(emitAnalytics = true)
    }

    override fun onPeriodicNotification(track: AudioTrack?) {}

    /**
     * currentFrame is updated before any view check, so blends start from the latest frame even
     * while nothing is drawn. A compute failure is reported rate-limited and skips the upload, the
     * GPU render and the fps update for this frame.
     */
    private fun renderFrame(v: FrameData) {
        if (playbackState == PlaybackState.Paused) return
        currentFrame = v

        val rv = renderView ?: return

        if (!rv.isRenderingEnabled()) return

        // ── Step 1: Compute splat data from the model ──
        val splatResult = try {
            val ff = AvatarUtils.toParams(v)
            avatarCore.computeFrameIntoBuffer(renderSeed, ff, lastSplatData).also {
                lastSplatData = it.points
            }
        } catch (e: Exception) {
            SdkLogger.error("Player", "Cannot computeFrameAsFloatArray.", e)
            SdkLogger.track(
                LogLevel.ERROR, "render_loop_error",
                arrayOf(
                    "avatar_id" to avatar.id,
                    "stage" to "compute_frame",
                    "reason" to SdkLogger.describeException(e),
                ),
                true,
            )
            return
        }

        val processingLatencyMs = splatResult.computeTimeMs.toLong()
        val splatData = splatResult.points
        val pointCount = splatResult.pointCount

        // ── Step 2: Upload splat data directly to Vulkan ──
        if (rv.initialized && rv.isRenderingEnabled()) {
            val gsr = rv.renderer
            if (gsr != null) {
                if (gsr.initialized && gsr.bufferManager != null) {
                    val startTime = System.nanoTime()
                    try {
                        val renderer = gsr.bufferManager!!
                        val cam: CameraState = gsr.camera
                        val eye = cam.position
                        val look = cam.target
                        // The view direction is the normalized vector from eye to target; it
                        // becomes the zero vector when eye and target coincide, which avoids
                        // dividing by zero.
                        val dx = look[0] - eye[0]
                        val dy = look[1] - eye[1]
                        val dz = look[2] - eye[2]
                        val len = Math.sqrt((dz * dz + (dy * dy + dx * dx)).toDouble()).toFloat()
                        val viewDir = if (len > 0f) {
                            floatArrayOf(dx / len, dy / len, dz / len)
                        } else {
                            floatArrayOf(0f, 0f, 0f)
                        }
                        val ok = renderer.uploadSplatData(
                            splatData,
                            pointCount,
                            eye,
                            viewDir
                        )
                        if (!ok) {
                            SdkLogger.error("VulkanGSRenderer", "Failed to upload splat data from float array")
                        } else {
                            gsr.currentBufferName = "splat_data"
                            gsr.splatCount = pointCount
                        }
                    } catch (e: Exception) {
                        SdkLogger.error("VulkanGSRenderer", "Exception setting splat data from float array", e)
                    }
                } else {
                    SdkLogger.error("VulkanGSRenderer", "Renderer not initialized")
                }
            }
        } else {
            SdkLogger.warn(
                "View",
                "Dropping splat data upload: initialized=" +
                    rv.initialized +
                    " renderingEnabled=" +
                    rv.isRenderingEnabled() +
                    " pointCount=" +
                    pointCount
            )
        }

        // ── GPU render ──
        val gpuWallStartMs = System.currentTimeMillis()
        if (!rv.initialized) {
            SdkLogger.warn("View", "Skipping renderFrame: initialized=${rv.initialized}")
        } else {
            // A pending surface size is packed with the width in the high 32 bits and the height
            // in the low 32, e.g. 1080 × 1920 is (1080 shl 32) or 1920. The field is cleared
            // before use, and the resize runs only if the render lock is free at that moment.
            rv.packedRenderSize.let { packed ->
                if (packed != 0L) {
                    rv.packedRenderSize = 0L
                    val w = (packed shr 32).toInt()
                    val h = (packed and 0xFFFFFFFFL).toInt()
                    rv.renderer?.let { gsr ->
                        val lock = gsr.renderLock
                        if (lock.tryLock()) {
                            try {
                                gsr.onSurfaceChanged(w, h, false)
                            } finally {
                                lock.unlock()
                            }
                        }
                    }
                }
            }
            if (rv.isRenderingEnabled()) {
                rv.renderer?.renderFrame()
            }
        }

        // Track frame rate over the last 2 seconds
        val currentTimeOnWallClock = System.currentTimeMillis()
        // Frame rate over a 2-second window, e.g. 61 timestamps spanning 2000 ms give 60 × 1000 /
        // 2000 = 30 fps.
        val q = rv.renderState
        q.addLast(currentTimeOnWallClock)
        while (!q.isEmpty() && currentTimeOnWallClock - q.first() > 2000) {
            q.removeFirst()
        }
        if (q.size >= 2) {
            val durationMs = q.last() - q.first()
            rv.presentationFps = if (durationMs > 0) {
                (q.size - 1) * 1000f / durationMs
            } else {
                0f
            }
        }

        // ── Report latency ──
        val wallNowMs = System.currentTimeMillis()
        val gpuRenderTime = rv.lastGpuRenderMs

        val latency = FrameLatency(
            processingLatencyMs,
            wallNowMs,
            gpuRenderTime
        )
        val cb = frameListener
        // The listener runs on Dispatchers.Default, keeping its work off the main thread.
        if (cb != null) scope.launch(Dispatchers.Default) { cb(latency) }

        // On the first rendered frame, hand the idle point positions to the view
        if (!firstFrameRendered) {
            firstFrameRendered = true
            val renderCount = pointCount
            val inputVertexFloats = splatResult.points
            // Copies the first three floats of each 13-float record, shifted by 2 when the array
            // is not exactly 13 × pointCount long; e.g. 2 points in 26 floats copy floats 0–2 and
            // 13–15.
            val offset = if (inputVertexFloats.size == renderCount * 13) 0 else 2
            val xyz = FloatArray(renderCount * 3)
            for (i in 0 until renderCount) {
                val src = i * 13 + offset
                val dst = i * 3
                xyz[dst] = inputVertexFloats[src]
                xyz[dst + 1] = inputVertexFloats[src + 1]
                xyz[dst + 2] = inputVertexFloats[src + 2]
            }
            rv.setIdlePositions(xyz)
            rv.onFirstRendering?.invoke()
            // The reveal is scheduled once per view, after revealDelayMs.
            if (rv.revealScheduled) return
            rv.revealScheduled = true
            rv.postDelayed({ rv.reveal() }, rv.revealDelayMs)
        }
    }

    /**
     * The threshold scales 900 samples at 16 kHz with the rate, e.g. 2700 at 48000 Hz. Small
     * advances return the raw head. A jump at or above the threshold follows wall-clock prediction
     * clamped to raw ± threshold: at 16000 Hz, smoothed 16000 at 1000 ms, then raw 17000 at 1020
     * ms predicts 16320, which stays inside 16100–17900. A head that moves backwards counts as
     * delta 0.
     */
    fun smoothPlaybackHead(rawHead: Int, nowMs: Long): Double {
        val threshold = (sampleRate / 16000.0 * 900).roundToInt().coerceAtLeast(1)
        if (lastAudioIndex >= 0 && lastPlaybackTime != 0L) {
            val delta = (rawHead - lastAudioIndex).coerceAtLeast(0)
            val elapsedMs = (nowMs - lastPlaybackTime).coerceAtLeast(0L)
            val predicted = elapsedMs * sampleRate / 1000.0 + smoothedHeadPosition
            val result = if (delta >= threshold) {
                if (!smoothingLogged) {
                    smoothingLogged = true
                    SdkLogger.warn(
                        "Player",
                        "Coarse playback-head smoothing active (sampleRate=$sampleRate, threshold=$threshold, delta=$delta)"
                    )
                }
                // Follow wall-clock prediction, but stay within the threshold of the reported head
                predicted.coerceIn(rawHead - threshold.toDouble(), rawHead + threshold.toDouble())
            } else {
                rawHead.toDouble()
            }
            smoothedHeadPosition = result
            lastAudioIndex = rawHead
            lastPlaybackTime = nowMs
            return result
        }
        lastAudioIndex = rawHead
        lastPlaybackTime = nowMs
        smoothedHeadPosition = rawHead.toDouble()
        return smoothedHeadPosition
    }

    /**
     * Five frames, i.e. 200 ms at 25 fps.
     */
    companion object {
        @JvmField
        val FALLBACK_LOOKAHEAD_FRAMES = 5.0f.roundToInt()
    }
}
