/*
 * Runs one WebSocket session to the driving service and moves audio up and animation frames back.
 * connect() launches ConnectionTimeoutHandler and then HeartbeatLoop on an IO coroutine.
 * handleMessage reacts to session confirmation, animation keyframes and server errors. Audio goes
 * out on one of three paths: raw PCM wrapped in a protobuf message, host Opus cut into Ogg pages,
 * or PCM encoded on the encoder executor. Until SERVER_CONFIRM_SESSION sets connected, messages
 * wait in pendingMessages; on confirmation they are replayed, keeping only the first buffered
 * conversation. A failed send clears webSocket and calls onServerError so the controller can fall
 * back, and disconnect() releases the codecs on their own executors.
 */
package app.avatar

import ai.vallavex.avatarkit.audio.LibopusDecoder
import ai.vallavex.avatarkit.audio.LibopusEncoder
import ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType
import ai.vallavex.avatarkit.model.driveningress.v2.TraceContext
import android.content.Context
import android.util.Log
import avatar2.AnimationFrame
import codec.OggPageBounds
import app.session.ConnectionInfo
import opus.ogg.OggStreamState2
import opus.ogg.OpusOggDecoder
import io.opentelemetry.context.Context as OtelContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import okio.ByteString
import queue.MessageQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** One driving-service WebSocket session: connection state, incoming messages and audio upload. */
/** Sends [bytes], and throws when the socket refuses them (closing, or its outgoing buffer full). */
internal fun WebSocket.sendOrThrow(bytes: ByteArray) {
    // send() signals refusal by returning false rather than throwing. Turning that into an
    // exception lets every caller count the failure and react in a single catch block.
    if (!send(ByteString.of(*bytes))) {
        throw IllegalStateException("WebSocket send was not accepted")
    }
}

internal class DrivingSocketSession(
    val appContext: Context,
    val callbacks: ConversationController,
    val coroutineScope: CoroutineScope,
) {
    /**
     * connect() returns early while this is non-null. disconnect() and any failed send null it, so
     * a later connect() can open a fresh socket.
     */
    var webSocket: WebSocket? = null
    /**
     * Becomes true only when SERVER_CONFIRM_SESSION arrives. Every send path needs both this flag
     * and a non-null socket; otherwise the message is queued.
     */
    var connected = false
    /**
     * Holds messages built while the session is unconfirmed. The confirm handler drains it, and
     * disconnect() clears it so stale audio is never replayed.
     */
    val pendingMessages = MessageQueue(1)
    /**
     * Read by the watchdog that handleMessage starts after confirmation, to decide whether the
     * connection has gone quiet.
     */
    @Volatile var lastActivityTime: Long = 0
    var conversationKey: String? = null
    var retryJob: Job? = null
    var sessionJob: Job? = null
    /**
     * Records the conversation for which sendOpusPage last requested the fallback with no socket
     * open. Later pages of that conversation then only queue and do not request it again.
     */
    @Volatile var lastFallbackConversationId: String? = null
    /**
     * Filled from the server's confirmation and mirrored into ConnectionInfo. While it is empty
     * the session has not been confirmed, and server errors are then reported as
     * configure_session_failed.
     */
    var connectionId = ""
    var dispatcher: EventCallback? = null
    /**
     * buildTraceContext sets this so that only the first audio chunk of each conversation carries
     * a traceparent.
     */
    @Volatile var traceConversationId: String? = null
    var connectConversationId: String = ""

    // Counters for audio frames sent to and failed on the driving service.
    val sendAttempts = AtomicInteger(0)
    /**
     * Both paths increment sendAttempts before a send and sendFailures in the catch, so the two
     * counters can be compared directly.
     */
    val sendFailures = AtomicInteger(0)

    // Opus encoder used when the host supplies raw PCM that must be encoded before sending.
    var encoder: LibopusEncoder? = null
    /**
     * When true, sendAudio and the buffered replay both route PCM through encodeAndSend.
     * disconnect() resets it to false.
     */
    var useEncoder: Boolean = false
    /**
     * Encoding and encoder release both run here. disconnect() queues the release behind any
     * pending encode tasks and then calls shutdown(), which still lets those queued tasks finish.
     */
    var encoderExecutor: ExecutorService? = null

    // Ogg paging state for host-provided Opus: the unconsumed tail of the previous chunk
    // is carried over and prepended to the next one of the same conversation.
    var oggStreamState: OggStreamState2? = null
    /**
     * When an incoming conversation id differs from this value, sendOggPages discards the carried
     * tail and starts paging again.
     */
    var oggConversationId: String? = null

    // Opus decoder armed by setAudioFormat when the audio codec is OPUS.
    var decoder: OpusOggDecoder? = null
    /**
     * setAudioFormat clears this first and sets it again only when the format is OPUS and a
     * decoder exists.
     */
    var decoderReady: Boolean = false
    /**
     * Created alongside the decoder. disconnect() closes the decoder on this executor before
     * shutting it down.
     */
    var decoderExecutor: ExecutorService? = null

    // When set, sendAudio skips the WebSocket and requests the fallback directly.
    var fallbackMode: Boolean = false

    // Connect latency is reported once per connection attempt.
    var connectStartTime: Long = 0
    /**
     * When it is positive at confirmation, it marks the end of the handshake phase in the connect
     * trace. It is reset to 0 afterwards, so that trace is built only once.
     */
    var traceStartTime: Long = 0
    /**
     * Ensures reportConnectClosed records latency at most once per attempt.
     */
    var latencyReported: Boolean = false
    var connectTimeoutMs: Long? = null
    var failureCount: Int = 0
    var retryCount: Int = 0
    /**
     * The watchdog counts this upward while activity is stale, and cancelFlushJob resets it to 0.
     */
    var pendingFlushIndex: Int = 0
    var closeCode: Int = 0
    var closeReason: String = ""
    @Volatile var disconnectedAt: Long = 0L
    var degraded: Boolean = false
    var lastConversationId: String? = null
    var bytesSinceSpeedCheck: Int = 0
    var lastSpeedCheckTs: Long? = null
    var speedEventDispatcher: ((Long, Long, Int) -> Unit)? = null
    var onTraceParent: ((String?) -> Unit)? = null
    var onServerError: ((String?, String?) -> Unit)? = null
    /**
     * Kept so that connect() can refuse to start an overlapping attempt and disconnect() can
     * cancel one that is in flight.
     */
    var connectJob: Job? = null

    /**
     * Opens the driving socket under the connection timeout, then watches it with the heartbeat;
     * does nothing while a socket is open or a connect is running.
     */
    fun connect() {
        if (webSocket != null || connectJob?.isActive == true) return
        connected = false
        // CONNECTING is announced before the coroutine starts, so listeners see it even when the
        // attempt fails at once.
        callbacks.onStateChanged?.invoke(ConnectionState.CONNECTING)
        connectJob = coroutineScope.launch(Dispatchers.IO) {
            ConnectionTimeoutHandler(this@DrivingSocketSession).run()
            // The heartbeat runs only if the timeout handler left an open socket behind; otherwise
            // the job simply ends.
            if (webSocket != null) HeartbeatLoop(this@DrivingSocketSession).run()
        }
    }
    /**
     * Compared against the avatar id the server sends with each animation message.
     */
    val avatarId: String get() = callbacks.config.id

    /** Disconnects driving-service websocket and releases encoder/decoder resources. */
    fun disconnect() {
        // The codec fields are nulled before their release is queued. A concurrent encodeAndSend
        // then finds no executor and goes to onServerError instead of submitting work to an
        // executor that has been shut down.
        fallbackMode = false
        // Buffered audio is discarded so that the next confirmation does not replay audio from
        // this session.
        pendingMessages.items.clear()
        val oldEncoderExec = encoderExecutor
        val oldEncoder = encoder
        encoder = null
        encoderExecutor = null
        useEncoder = false
        oggStreamState = null
        oggConversationId = null
        if (oldEncoderExec != null) {
            oldEncoderExec.execute {
                try {
                    oldEncoder?.release()
                } catch (e: Throwable) {
                    AvatarTracker.warn("AudioEncoder", "Encoder release threw: ${e.message}", null)
                }
            }
            // shutdown() rejects new work but still runs the release task queued just above.
            oldEncoderExec.shutdown()
        } else {
            // With no executor the encoder is released on the calling thread.
            oldEncoder?.release()
        }
        val oldDecoderExec = decoderExecutor
        val oldDecoder = decoder
        decoder = null
        decoderExecutor = null
        decoderReady = false
        if (oldDecoderExec != null) {
            oldDecoderExec.execute {
                try {
                    oldDecoder?.close()
                } catch (e: Throwable) {
                    AvatarTracker.warn("OggOpusDecoder", "Decoder close threw: ${e.message}", null)
                }
            }
            oldDecoderExec.shutdown()
        } else {
            oldDecoder?.close()
        }
        // Stops the heartbeat watchdog and resets pendingFlushIndex.
        cancelFlushJob()
        connectJob?.cancel()
        connectJob = null
        // 1000 is the normal-closure close code in the WebSocket protocol.
        webSocket?.close(1000, "Client disconnect")
        webSocket = null
        disconnectedAt = System.currentTimeMillis()
        callbacks.onStateChanged?.invoke(ConnectionState.DISCONNECTED)
        // Clears both the local and the shared connection id, so later error events are not tied
        // to the old connection.
        connectionId = ""
        ConnectionInfo.connectionId = ""
    }

    /**
     * Splits Ogg-Opus bytes into complete pages and sends each one as an audio chunk.
     *
     * A trailing partial page is kept and prepended to the next chunk of the same
     * conversation. At [end] it cannot be completed, so it is logged and dropped; the
     * last complete page carries the end flag, or an empty end chunk is sent if there
     * is none. [end] also resets the paging state.
     */
    fun sendOggPages(conversationId: String?, oggBytes: ByteArray, end: Boolean) {
        // A null conversation id is treated as the empty string, both for paging state and for the
        // outgoing reqId.
        val cid = conversationId ?: ""
        // A conversationId change (or a prior end-of-stream) starts fresh paging state.
        var stream = oggStreamState
        if (stream == null || oggConversationId != cid) {
            stream = OggStreamState2()
            stream.pendingBytes = OggStreamState2.EMPTY_BYTES
            oggStreamState = stream
            oggConversationId = cid
        }
        // Prepend the carried tail of the previous chunk.
        val buffer = if (stream.pendingBytes.isNotEmpty()) stream.pendingBytes + oggBytes else oggBytes
        val oggPages = ArrayList<ByteArray>()
        var consumed = 0
        // Each pass extracts one complete page starting at consumed. The loop stops at the first
        // page that is incomplete or missing.
        while (true) {
            val length = buffer.size
            var pageStart = consumed
            var headerEnd: Int
            // Look for the "OggS" capture pattern with room for the 27-byte page header.
            while (true) {
                // The fixed Ogg page header is 27 bytes, and byte 26 holds the number of lacing
                // values in the segment table.
                headerEnd = pageStart + 27
                // Bytes before a capture pattern are skipped when a page is found there. If no
                // complete page follows, they stay in the tail, which starts at consumed.
                if (headerEnd > length ||
                    buffer[pageStart] == 'O'.code.toByte() && buffer[pageStart + 1] == 'g'.code.toByte() &&
                    buffer[pageStart + 2] == 'g'.code.toByte() && buffer[pageStart + 3] == 'S'.code.toByte()
                ) {
                    break
                }
                pageStart++
            }
            var page: OggPageBounds? = null
            if (headerEnd <= length) {
                // The segment table follows the header, and the body length is the sum of its
                // lacing values. For example, two segments of 255 and 10 give a 265-byte body, so
                // the page ends at pageStart + 27 + 2 + 265 = pageStart + 294.
                val segmentCount = buffer[pageStart + 26].toInt() and 0xff
                val segmentTableEnd = headerEnd + segmentCount
                if (segmentTableEnd <= length) {
                    var bodySize = 0
                    for (i in 0 until segmentCount) {
                        bodySize += buffer[headerEnd + i].toInt() and 0xff
                    }
                    val pageEnd = segmentTableEnd + bodySize
                    if (pageEnd <= length) {
                        page = OggPageBounds(pageStart, pageEnd)
                    }
                }
            }
            // page stays null when the header, the segment table or the body runs past the end of
            // the buffer.
            if (page == null) break
            consumed = page.end
            oggPages.add(buffer.copyOfRange(page.start, consumed))
        }
        // Everything after the last complete page becomes the carried tail, or an empty array if
        // the buffer ended exactly on a page boundary.
        val tail = if (consumed < buffer.size) buffer.copyOfRange(consumed, buffer.size) else OggStreamState2.EMPTY_BYTES
        stream.pendingBytes = tail
        if (end && tail.isNotEmpty()) {
            AvatarTracker.warn(
                "Network",
                "Host Opus stream ended mid-page, dropping ${stream.pendingBytes.size} trailing byte(s)",
                null,
            )
        }
        // Without a complete page and without end, nothing is sent and the bytes wait for the next
        // chunk.
        if (oggPages.isEmpty() && !end) return
        if (oggPages.isEmpty()) {
            // An empty payload flagged as end still tells the server that the request has
            // finished.
            sendOpusPage(cid, ByteArray(0), end = true)
        } else {
            for ((i, page) in oggPages.withIndex()) {
                // Only the final page of the final chunk carries end = true; every earlier page
                // carries false.
                sendOpusPage(cid, page, end = end && i == oggPages.lastIndex)
            }
        }
        // End-of-stream resets the paging state for the next conversation.
        if (end) {
            oggStreamState = null
            oggConversationId = null
        }
    }

    /** Reports connect latency once for an attempt that ended before the session was confirmed. */
    fun reportConnectClosed(result: String, closeCode: Int?, description: String) {
        // Skips the report when the session was confirmed, when no attempt was timed, or when
        // latency was already reported.
        if (connected || connectStartTime <= 0 || latencyReported) return
        latencyReported = true
        val duration = (System.currentTimeMillis() - connectStartTime).toDouble()
        val attrs = mapOf("result" to StringValue(result))
        AvatarTracker.recordMetric(attrs, "ws_connect_latency", duration)
        val closeAttrs = mapOf(
            "close_code" to StringValue(closeCode?.toString() ?: ""),
            "description" to StringValue(description),
        )
        // The second record adds the close code and description to the result attribute. A null
        // code becomes the empty string.
        AvatarTracker.recordMetric("ws_connect_latency", duration, attrs + closeAttrs)
    }

    /** Handle incoming [message] from driving service. */
    fun handleMessage(message: Message) {
        when (message.dataCase) {
            Message.DataCase.SERVER_CONFIRM_SESSION -> {
                // From here on, sends are allowed, and a server error counts as message_error
                // rather than a setup failure.
                connectionId = message.serverConfirmSession.connectionId; ConnectionInfo.connectionId = connectionId; connected = true
                if (connectStartTime > 0) {
                    val now = System.currentTimeMillis()
                    val duration = (now - connectStartTime).toDouble()
                    val attrs = mapOf("result" to StringValue("success"))
                    AvatarTracker.recordMetric(attrs, "ws_connect_latency", duration)

                    // Connect trace with handshake and confirmation phases, started retroactively.
                    val phaseStart = connectStartTime
                    val confirmStart = traceStartTime
                    // The handshake phase runs from connect start to traceStartTime and the
                    // confirm phase from there to now. For example, start 1000, trace 1200 and now
                    // 1350 give a handshake of 200 ms, a confirm of 150 ms and a total sample of
                    // 350 ms.
                    if (confirmStart > 0) {
                        traceStartTime = 0
                        val traceAttrs = mapOf(
                            "connection_id" to connectionId,
                            "region" to AvatarSdk.config.region,
                        )
                        val tracer = Telemetry.otelTracer
                        // Without a tracer, before telemetry is initialized, or if building the
                        // span throws, the phases go to noopTrace, so the recordSpan calls below
                        // never need a null check.
                        val parent: TelemetrySink = if (tracer == null) {
                            Telemetry.noopTrace
                        } else if (!Telemetry.initialized) {
                            Telemetry.noopTrace
                        } else {
                            try {
                                // setNoParent makes connect a root span, and its start time is
                                // backdated to connect start.
                                val builder = tracer.spanBuilder("connect").setNoParent()
                                    .setStartTimestamp(phaseStart, TimeUnit.MILLISECONDS)
                                Telemetry.setAttributes(builder, mapOf("session_id" to ClientIdProvider.tokenInstance.getId(), "connection_id" to ConnectionInfo.connectionId))
                                Telemetry.setAttributes(builder, traceAttrs)
                                val span = builder.startSpan()
                                val context = OtelContext.root().with(span)
                                SpanExporter(tracer, context, span, 0)
                            } catch (e: Throwable) {
                                Log.w("OtelTrace", "Failed to start connect trace: " + e.message)
                                Telemetry.noopTrace
                            }
                        }
                        parent.recordSpan("ws_handshake", phaseStart, confirmStart, mapOf("dur_ms" to (confirmStart - phaseStart)))
                        parent.recordSpan("session_confirm", confirmStart, now, mapOf("dur_ms" to (now - confirmStart)))
                        parent.recordSample(true, now, mapOf("dur_ms" to (now - phaseStart)))
                    }
                }
                fallbackMode = false  // Reset fallback on successful connection
                callbacks.onStateChanged?.invoke(ConnectionState.CONNECTED); AvatarTracker.info("Network", "Connection established, connectionId: $connectionId")
                // Buffered messages are drained only when a socket exists; otherwise they stay
                // queued.
                val pending = pendingMessages.items
                if (pending.isNotEmpty()) {
                    webSocket?.let { ws ->
                        val messages = pending.toList()
                        pending.clear()
                        // The first buffered message's conversation is the current one;
                        // audio of other conversations is dropped.
                        val firstConvId = messages.firstOrNull()?.clientAudioInput?.reqId
                        // For example, buffered messages for A, A, B with A first give two replays
                        // and one dropped message.
                        val (toReplay, droppedCount) = if (firstConvId != null) {
                            val replay = messages.filter { it.clientAudioInput.reqId == firstConvId }
                            replay to (messages.size - replay.size)
                        } else emptyList<Message>() to 0
                        val droppedSuffix = when {
                            droppedCount > 0 -> " Dropped $droppedCount from earlier conversation(s)."
                            else -> ""
                        }
                        AvatarTracker.info(
                            "Network",
                            "Flushing ${toReplay.size} buffered audio message(s) to driving service.$droppedSuffix",
                        )
                        toReplay.forEach { message ->
                            val conversationId = message.clientAudioInput.reqId
                            val audioData = message.clientAudioInput.audio.toByteArray()
                            val endOfRequest = message.clientAudioInput.end
                            // Replay goes back through the send path for the current format, so
                            // PCM is re-encoded and Opus is re-paged. Only raw PCM resends the
                            // stored message bytes as they are.
                            when {
                                useEncoder -> encodeAndSend(conversationId, audioData, endOfRequest)
                                callbacks.inputConfig.inputAudioFormat == AudioCodec.OPUS ->
                                    sendOggPages(conversationId, audioData, endOfRequest)
                                else -> {
                                    try {
                                        sendAttempts.incrementAndGet()
                                        // A failure here is counted and logged with
                                        // buffered_replay, but unlike sendAudio it leaves the
                                        // socket in place and does not call onServerError.
                                        ws.sendOrThrow(message.toByteArray())
                                    } catch (e: Exception) {
                                        sendFailures.incrementAndGet()
                                        AvatarTracker.trackEvent(LogLevel.ERROR, "send_audio_failed", arrayOf(
                                            "conversation_id" to conversationId,
                                            "connection_id" to connectionId,
                                            "description" to e.toString(),
                                            "format" to "pcm",
                                            "buffered_replay" to "true",
                                        ), false)
                                    }
                                }
                            }
                        }
                    }
                }
                // The previous watchdog is cancelled before a new one is launched, so only one
                // runs per session.
                cancelFlushJob(); sessionJob = coroutineScope.launch(Dispatchers.IO) {
                    // Heartbeat watchdog; runs until cancelled by cancelFlushJob().
                    while (true) {
                        delay(100L)
                        val timeSinceLastActivity = System.currentTimeMillis() - lastActivityTime
                        // For example, with the last activity 6000 ms ago, each 100 ms tick adds 1
                        // until activity resumes or the job is cancelled.
                        if (timeSinceLastActivity > 5000L) pendingFlushIndex++
                    }
                }
            }

            Message.DataCase.SERVER_RESPONSE_ANIMATION -> {
                val data = message.serverResponseAnimation
                val serverAvatarId = data.avatarId
                // An empty server avatar id is accepted; only a non-empty mismatch drops the
                // frames and requests the fallback with InvalidAvatarIdError.
                if (serverAvatarId.isNotEmpty() && serverAvatarId != avatarId) {
                    AvatarTracker.error("Network", "Ignoring animation data for mismatched avatar - expected: $avatarId, received: $serverAvatarId", null)
                    AvatarTracker.trackEvent(LogLevel.ERROR, "animation_avatar_id_mismatch", arrayOf(
                        "expected_avatar_id" to avatarId,
                        "received_avatar_id" to serverAvatarId,
                        "conversation_id" to data.reqId,
                    ), false)
                    callbacks.onFallbackRequested?.invoke(InvalidAvatarIdError.INSTANCE); return
                }
                // Shape parameters come from the controller; the rest from each keyframe.
                val animationFrames = data.animation.keyframesList.map { kf ->
                    val shapeParams = callbacks.idleFrame.shapeParams
                    AnimationFrame(
                        shapeParams = shapeParams,
                        exprParams = kf.expressionList.toFloatArray(),
                        rotation = kf.rotationList.toFloatArray(),
                        translation = kf.translationList.toFloatArray(),
                        neckPose = kf.neckPoseList.toFloatArray(),
                        jawPose = kf.jawPoseList.toFloatArray(),
                        eyesPose = kf.eyePoseList.toFloatArray(),
                        eyelid = kf.eyeLidList.toFloatArray(),
                    )
                }
                // After cleanup the frames are discarded, but the debug line below still logs
                // them.
                if (callbacks.isCleanedUp.get()) {
                    AvatarTracker.warn("Controller", "Dropping late flame callback after cleanup, conversationId: ${data.reqId}", null)
                } else {
                    // data.end tells playback that this conversation's frames are complete.
                    callbacks.playbackController.enqueueFrames(animationFrames, data.reqId, data.end)
                }
                AvatarTracker.debug("Network", "Animation received from websocket, conversationId: ${data.reqId}, count: ${animationFrames.size}, end: ${data.end}")
            }

            Message.DataCase.SERVER_ERROR -> {
                val serverError = message.serverError
                val conversationId = serverError.reqId
                // An empty message is replaced by the error's protobuf string form, so the
                // description is never blank.
                val errorMessage = serverError.let { err ->
                    err.message.takeIf { it.isNotEmpty() } ?: err.toString()
                }
                val errorCode = serverError.code
                // Measured from connect start, or 0 if no attempt was timed.
                val sessionDuration = if (connectStartTime > 0) System.currentTimeMillis() - connectStartTime else 0L

                // Codes 400, 401 and 404 map to their own events; any other code uses the generic
                // event below. Every code still reaches onServerError.
                when (errorCode) {
                    400 -> {
                        AvatarTracker.trackEvent(LogLevel.WARNING, "session_token_invalid", arrayOf(
                            "avatar_id" to avatarId,
                            "connection_id" to connectionId,
                            "description" to errorMessage,
                            "session_duration_ms" to sessionDuration.toString(),
                        ), false)
                    }

                    401 -> {
                        AvatarTracker.trackEvent(LogLevel.WARNING, "session_token_expired", arrayOf(
                            "avatar_id" to avatarId,
                            "connection_id" to connectionId,
                            "description" to errorMessage,
                            "session_duration_ms" to sessionDuration.toString(),
                        ), false)
                    }

                    404 -> {
                        AvatarTracker.trackEvent(LogLevel.ERROR, "avatar_id_unrecognized", arrayOf(
                            "avatar_id" to avatarId,
                            "connection_id" to connectionId,
                            "description" to errorMessage,
                            "session_duration_ms" to sessionDuration.toString(),
                        ), false)
                    }

                    else -> {
                        // An empty connectionId means the session was never confirmed, so the
                        // error is attributed to session setup.
                        val errorDescription = if (connectionId.isEmpty()) {
                            "configure_session_failed"
                        } else {
                            "message_error"
                        }
                        AvatarTracker.trackEvent(LogLevel.ERROR, errorDescription, arrayOf(
                            "conversation_id" to conversationId,
                            "connection_id" to connectionId,
                            "code" to errorCode.toString(),
                            "description" to errorMessage,
                        ), true)
                    }
                }

                onServerError?.invoke(conversationId, errorMessage)
            }

            else -> {
                // Unknown data cases are logged and reported, and otherwise have no effect on the
                // session.
                AvatarTracker.error("Network", "Unexpected DataCase: ${message.dataCase}", null)
                AvatarTracker.trackEvent(LogLevel.WARNING, "ws_message_handle_failed", arrayOf(
                    "connection_id" to connectionId,
                    "stage" to "unknown_data_case",
                    "data_case" to message.dataCase.toString(),
                ), true)
            }
        }
    }

    /**
     * Returns true when the audio was sent or handed to the encoder or Ogg path, and false in
     * fallback mode, on a failed send, or when the message was queued. The Ogg path returns true
     * even when its pages end up queued.
     */
    fun sendAudio(
        conversationId: String?,
        audioData: ByteArray,
        end: Boolean,
    ): Boolean {
        // In fallback mode the WebSocket is skipped and the fallback is requested directly.
        if (fallbackMode) {
            AvatarTracker.warn("Network", "Fallback mode: skipping WebSocket send, triggering fallback", null)
            onServerError?.invoke(conversationId, null); return false
        }
        // Returns encodeAndSend's result, which is false when the encoder is not ready.
        if (useEncoder) return encodeAndSend(conversationId, audioData, end)
        // Opus input is sent as Ogg pages rather than raw frames.
        if (callbacks.inputConfig.inputAudioFormat == AudioCodec.OPUS) {
            sendOggPages(conversationId, audioData, end)
            return true
        }
        val audioInput = ClientAudioInput.newBuilder()
            .setAudio(com.google.protobuf.ByteString.copyFrom(audioData, 0, audioData.size))
            .setReqId(conversationId ?: "")
            .setEnd(end)
        // Only the first chunk of each conversation gets a trace context.
        buildTraceContext(conversationId ?: "")?.let { audioInput.setTraceContext(it) }
        val message = Message.newBuilder()
            .setType(MessageType.MESSAGE_CLIENT_AUDIO_INPUT)
            .setClientAudioInput(audioInput.build())
            .build()
        val ws = webSocket
        // A socket that has not been confirmed still queues, because the server has not accepted
        // the session yet.
        if (ws != null && connected) {
            AvatarTracker.info("Network", "send audio data, conversationId: ${audioInput.reqId}")
            return try {
                sendAttempts.incrementAndGet()
                ws.sendOrThrow(message.toByteArray())
                true
            } catch (e: Exception) {
                sendFailures.incrementAndGet()
                AvatarTracker.trackEvent(LogLevel.ERROR, "send_audio_failed", arrayOf(
                    "conversation_id" to (conversationId ?: ""),
                    "connection_id" to connectionId,
                    "description" to e.toString(),
                    "format" to "pcm",
                ), false)
                // Invalidate the socket and hand the conversation to the fallback.
                webSocket = null
                onServerError?.invoke(conversationId, null)
                false
            }
        } else {
            // The message is replayed at the next confirmation. false tells the caller that
            // nothing went out yet.
            pendingMessages.items.add(message)
            return false
        }
    }

    /** Encodes the PCM chunk on the encoder thread and sends it. */
    fun encodeAndSend(reqId: String?, pcmS16: ByteArray, end: Boolean): Boolean {
        // Local snapshots keep a concurrent disconnect() from nulling these fields between the
        // check and the submit.
        val exec = encoderExecutor
        val enc = encoder
        if (exec == null || enc == null) {
            onServerError?.invoke(reqId, null); return false
        }
        val cid = reqId ?: ""
        // Computed as sampleRate × 2, so 16000 gives 32000, and passed to OpusEncodeTask.
        val targetSize = callbacks.inputConfig.sampleRate * 2
        exec.execute(OpusEncodeTask(cid, this, enc, pcmS16, end, cid, targetSize))
        return true
    }

    /** Sends one Ogg page as an audio chunk, or queues it while the socket is not connected. */
    fun sendOpusPage(conversationId: String, oggPage: ByteArray, end: Boolean) {
        val message = Message.newBuilder()
            .setType(MessageType.MESSAGE_CLIENT_AUDIO_INPUT)
            .setClientAudioInput(
                ClientAudioInput.newBuilder()
                    .setAudio(com.google.protobuf.ByteString.copyFrom(oggPage, 0, oggPage.size))
                    .setReqId(conversationId)
                    .setEnd(end)
                    .apply { buildTraceContext(conversationId)?.let(::setTraceContext) }
                    .build())
            .build()
        // The same readiness rule as sendAudio applies: a send needs both a socket and
        // confirmation.
        val ws = webSocket
        if (ws != null && connected) {
            try {
                sendAttempts.incrementAndGet()
                ws.sendOrThrow(message.toByteArray())
            } catch (e: Exception) {
                sendFailures.incrementAndGet()
                AvatarTracker.trackEvent(LogLevel.ERROR, "send_audio_failed", arrayOf(
                    "conversation_id" to conversationId,
                    "connection_id" to connectionId,
                    "description" to e.toString(),
                    "format" to "opus",
                ), false)
                // As in sendAudio, a failed page invalidates the socket and hands the conversation
                // to the fallback.
                webSocket = null; onServerError?.invoke(conversationId, null)
            }
        } else {
            pendingMessages.items.add(message)
            // Without a socket, request the fallback once per conversation.
            if (ws == null && conversationId.isNotEmpty() &&
                lastFallbackConversationId != conversationId
            ) {
                lastFallbackConversationId = conversationId
                onServerError?.invoke(conversationId, null)
            }
        }
    }

    /** Arms the Opus decoder when [audioConfig] uses the OPUS codec. */
    fun setAudioFormat(audioConfig: AudioConfig) {
        // Cleared first, so a non-Opus config leaves the flag false even when a decoder remains
        // from earlier.
        decoderReady = false
        if (audioConfig.inputAudioFormat == AudioCodec.OPUS) {
            // An existing decoder is reused instead of loading a new one.
            if (decoder != null) { decoderReady = true; return }
            // Any failure loading or initializing the native decoder leaves it unarmed.
            val libDecoder: LibopusDecoder? = try {
                // The native library is loaded once per process, tracked by the shared flag on
                // LibopusDecoder.
                if (!LibopusDecoder.libraryLoaded) {
                    System.loadLibrary("androidsdk")
                    LibopusDecoder.libraryLoaded = true
                }
                // If initialize() returns false, takeIf yields null and the decoder stays unarmed.
                LibopusDecoder()
                    .takeIf { it.initialize() }
            } catch (_: Throwable) { null }
            val opusDecoder = libDecoder?.let { OpusOggDecoder(it) }
            // The executor is created only when a decoder was actually built.
            if (opusDecoder != null) {
                decoderExecutor = Executors.newSingleThreadExecutor(AudioThreadFactory(1))
                decoder = opusDecoder
                decoderReady = true
            }
            return
        }
    }

    fun cancelFlushJob() {
        // Cancelling the job ends the watchdog's infinite loop; nulling the field lets the next
        // confirmation start a fresh one.
        sessionJob?.cancel()
        sessionJob = null
        pendingFlushIndex = 0
    }

    /**
     * Builds a W3C traceparent `00-<traceId>-<spanId>-01` derived from the conversation id,
     * once per conversation and only while telemetry is initialized.
     */
    fun buildTraceContext(conversationId: String): TraceContext? {
        val cid = conversationId
        // Only the most recent conversation is remembered. For "c1", "c1", "c2", "c1" the calls
        // return a context, null, a context, and a context again.
        if (cid.isEmpty() || traceConversationId == cid) return null
        traceConversationId = cid
        // In the W3C format, 00 is the version and 01 is the sampled flag; the trace and span ids
        // are derived from hashes of the conversation id.
        val traceparent = if (!Telemetry.initialized || cid.isEmpty()) null
            else "00-${IdUtils.hashToTraceId(cid)}-${IdUtils.hashToSpanId(cid)}-01"
        if (traceparent != null) {
            return TraceContext.newBuilder().setTraceparent(traceparent).build()
        }
        return null
    }
}
