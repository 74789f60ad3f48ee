/*
 * Routes OkHttp WebSocket events for one driving session. Each callback first compares the event's
 * socket with session.webSocket, so events from a socket that has been replaced or cleared are
 * dropped. onOpen picks the uplink codec, where a local Opus encoder falls back to PCM, applies
 * the input format and sends a ClientConfigureSession protobuf. onMessage decodes binary frames
 * into Messages for the session. onClosed and onFailure clear the socket, cancel the flush job,
 * report the close, map close codes or HTTP statuses to SDK errors, and reset the connection id on
 * both the session and ConnectionContext.
 */
package app.avatar

import ai.vallavex.avatarkit.audio.LibopusEncoder
import ai.vallavex.avatarkit.model.driveningress.v2.AudioFormat
import ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType

import app.session.ConnectionInfo as ConnectionContext
import app.shared.failureKindOf

import java.util.concurrent.Executors

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * The OkHttp WebSocket listener of a [DrivingSocketSession].
 */
internal class SessionSocketListener(
    private val session: DrivingSocketSession,
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Identity check against the socket the session currently holds; connectSession stores the
        // object returned by newWebSocket there.
        if (webSocket != session.webSocket) {
            AvatarTracker.warn("Network", "Ignoring onOpen from stale websocket")
            return
        }
        AvatarTracker.info("Network", "WebSocket opened")
        // Marks the moment the socket opened; connectSession reset this to 0 when the connection
        // started.
        session.traceStartTime = System.currentTimeMillis()

        // Determine sample rate and audio format
        val sampleRate: Int
        val format = session.callbacks.inputConfig
        sampleRate = format.sampleRate
        AvatarTracker.info("Network", "Config session with sample rate $sampleRate")

        // Opus uplink: falls back to PCM when the native encoder can't be created.
        session.useEncoder = false
        // A local encoder is tried only when the input is not already Opus and Opus uplink is
        // enabled; otherwise useEncoder stays false.
        if (format.inputAudioFormat != AudioCodec.OPUS && format.opusUplinkEnabled) {
            val encoder: LibopusEncoder? = try {
                // The native library is loaded at most once per process; the shared flag lets
                // later sessions skip loadLibrary.
                if (!LibopusEncoder.libraryLoaded) {
                    System.loadLibrary("androidsdk")
                    LibopusEncoder.libraryLoaded = true
                }
                // Mono encoder at the input sample rate; a zero native handle counts as a creation
                // failure and yields null, as does any Throwable such as a failed library load.
                LibopusEncoder(sampleRate, 1).takeIf { it.nativeHandle != 0L }
            } catch (e: Throwable) {
                null
            }
            // Encoder failure is logged but not fatal: useEncoder stays false and the uplink below
            // becomes PCM.
            if (encoder == null) {
                AvatarTracker.warn("Network", "Opus uplink requested but no encoder available; falling back to PCM")
                AvatarTracker.logEvent(
                    LogLevel.ERROR,
                    "opus_encoder_init_failed",
                    arrayOf(
                        "sample_rate" to sampleRate.toString(),
                        "bitrate" to format.opusBitrate.toString(),
                        "reason" to "OpusUplinkEncoder.create returned null",
                    ),
                    false,
                )
            } else {
                // A single-thread executor runs submitted tasks one at a time, in submission
                // order.
                session.encoderExecutor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }
                session.encoder = encoder
                session.useEncoder = true
            }
        }

        // Called only after useEncoder is settled, so the format is applied with the final encoder
        // choice in place.
        session.setAudioFormat(format)

        val useEncoder = session.useEncoder
        // Examples: PCM input with a working encoder gives OGG_OPUS at opusBitrate; Opus input
        // gives OGG_OPUS with bitrate 0; PCM input without an encoder gives PCM_S16LE with bitrate
        // 0.
        val useOpus = useEncoder || format.inputAudioFormat == AudioCodec.OPUS
        val uplinkFormat = if (useOpus) {
            AudioFormat.AUDIO_FORMAT_OGG_OPUS
        } else {
            AudioFormat.AUDIO_FORMAT_PCM_S16LE
        }
        val bitrate = if (useEncoder) format.opusBitrate else 0

        // Re-read from the session; if it has been cleared, no configure message is sent.
        val socket = session.webSocket
        if (socket != null) {
            // Build ClientConfigureSession message.
            val builder = ClientConfigureSession.newBuilder()
                .setSampleRate(sampleRate)
                .setBitrate(bitrate)
                .setAudioFormat(uplinkFormat)
            // Extra params are converted to strings with toString before being added to the
            // message.
            val extraParams = DeviceProfile.config.extraParams
            if (extraParams.isNotEmpty()) {
                builder.putAllExtraParams(extraParams.mapValues { it.value.toString() })
            }
            val configureSession = builder.build()
            val message = Message.newBuilder()
                .setType(MessageType.MESSAGE_CLIENT_CONFIGURE_SESSION)
                .setClientConfigureSession(configureSession)
                .build()
            // A send failure is only logged and reported as an event; the socket is not closed
            // here.
            try {
                val bytes = message.toByteArray()
                socket.sendOrThrow(bytes)
            } catch (e: Exception) {
                AvatarTracker.error("Network", "Exception while configuring session", e)
                AvatarTracker.logEvent(
                    LogLevel.ERROR,
                    "configure_session_failed",
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "reason" to AvatarTracker.reasonOf(e),
                        "description" to e.toString(),
                    ),
                    false,
                )
            }
        }
    }

    /** Each binary frame is one driving-service Message. */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Stale frames are dropped without logging; for the current socket, lastActivityTime
        // advances even when the frame turns out to be undecodable.
        if (webSocket != session.webSocket) return
        session.lastActivityTime = System.currentTimeMillis()
        // An undecodable frame is logged and skipped; the connection stays open.
        val message = try {
            Message.parseFrom(bytes.toByteArray())
        } catch (e: Exception) {
            AvatarTracker.error("Network", "Undecodable message from driving service", e)
            return
        }
        session.handleMessage(message)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (webSocket != session.webSocket) {
            AvatarTracker.warn("Network", "Ignoring onClosed from stale websocket")
            return
        }
        AvatarTracker.info("Network", "WebSocket closed: code=$code, reason=$reason")
        // Close details are recorded first and the socket is then cleared, so any later event from
        // this socket fails the stale check.
        session.lastActivityTime = System.currentTimeMillis()
        session.closeCode = code
        session.closeReason = reason
        session.webSocket = null
        session.cancelFlushJob()
        // Code 1000, a normal closure, is reported as closed_before_confirm; every other code is
        // reported as closed_unexpected.
        session.reportConnectClosed(
            if (code == 1000) "closed_before_confirm" else "closed_unexpected",
            code,
            reason,
        )
        // DISCONNECTED is delivered before any onError callback below.
        session.callbacks.onStateChanged?.invoke(ConnectionState.DISCONNECTED)

        val callbacks = session.callbacks
        val closeCode = session.closeCode
        val closeReason = session.closeReason
        AvatarTracker.info("Network", "WebSocket closed with code: $closeCode, reason: $closeReason")
        // Time since connectSession started, for example a start at 10000 ms and a close at 25500
        // ms gives 15500; 0 if no start was recorded.
        val sessionDurationMs = if (session.connectStartTime > 0L) {
            System.currentTimeMillis() - session.connectStartTime
        } else 0L
        // 1000 does nothing more; 1012 only logs, without onError; 4010, 4001, 4002 and 4003 each
        // log and raise their own error; any other code raises a ServerError that carries the
        // code.
        when (closeCode) {
            1000 -> Unit
            1012 -> {
                AvatarTracker.logEvent(
                    LogLevel.WARNING,
                    "service_restarted",
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "description" to "Server closed connection with code 1012 (service restart)",
                        "session_duration_ms" to sessionDurationMs.toString(),
                    ),
                    false,
                )
            }
            4010 -> {
                AvatarTracker.logEvent(
                    LogLevel.WARNING,
                    "session_token_invalid",
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "avatar_id" to session.avatarId,
                        "description" to "Authentication failure (code $closeCode): $closeReason",
                        "session_duration_ms" to sessionDurationMs.toString(),
                    ),
                    false,
                )
                callbacks.onError?.invoke(SessionInvalidError.SESSION_INVALID)
            }
            4001 -> {
                AvatarTracker.logEvent(
                    LogLevel.WARNING,
                    "insufficient_balance",
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "avatar_id" to session.avatarId,
                        "description" to "Insufficient balance (code $closeCode): $closeReason",
                        "session_duration_ms" to sessionDurationMs.toString(),
                    ),
                    false,
                )
                callbacks.onError?.invoke(InsufficientBalanceError.INSTANCE)
            }
            4002 -> {
                AvatarTracker.logEvent(
                    LogLevel.WARNING,
                    "session_timeout",
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "avatar_id" to session.avatarId,
                        "description" to "Session timeout (code $closeCode): $closeReason",
                        "session_duration_ms" to sessionDurationMs.toString(),
                    ),
                    false,
                )
                callbacks.onError?.invoke(SessionTimeoutError.SESSION_TIMEOUT)
            }
            4003 -> {
                AvatarTracker.logEvent(
                    LogLevel.WARNING,
                    "concurrent_limit_exceeded",
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "avatar_id" to session.avatarId,
                        "description" to "Concurrent connection limit exceeded (code $closeCode): $closeReason",
                        "session_duration_ms" to sessionDurationMs.toString(),
                    ),
                    false,
                )
                callbacks.onError?.invoke(ConcurrentLimitError.INSTANCE)
            }
            else -> {
                AvatarTracker.logEvent(
                    LogLevel.WARNING,
                    "websocket_closed_unexpected",
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "avatar_id" to session.avatarId,
                        "close_code" to closeCode.toString(),
                        "close_reason" to closeReason,
                        "session_duration_ms" to sessionDurationMs.toString(),
                    ),
                    false,
                )
                callbacks.onError?.invoke(
                    ServerError("WebSocket closed unexpectedly (code $closeCode): $closeReason", closeCode)
                )
            }
        }
        // Cleared in both places after the error callbacks, so those callbacks still see the old
        // id.
        session.connectionId = ""
        ConnectionContext.connectionId = ""
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Unlike onClosed, no closeCode or closeReason is recorded on the failure path.
        if (webSocket != session.webSocket) {
            AvatarTracker.warn("Network", "Ignoring onFailure from stale websocket")
            return
        }

        val sessionDurationMs = if (session.connectStartTime > 0L) {
            System.currentTimeMillis() - session.connectStartTime
        } else 0L
        // With no HTTP response, for example a network failure before the handshake answer, the
        // status becomes 0.
        val statusCode = response?.code ?: 0
        AvatarTracker.error(
            "Network",
            "WebSocket failure: ${t.message}, status=$statusCode",
            t
        )
        session.lastActivityTime = System.currentTimeMillis()

        AvatarTracker.logEvent(
            LogLevel.ERROR,
            "websocket_closed_abnormally",
            arrayOf(
                "description" to t.toString(),
                "connection_id" to session.connectionId,
                "session_duration_ms" to sessionDurationMs.toString(),
            ),
            false,
        )
        // Cleared before any callbacks, so events still arriving from this socket fail the stale
        // check.
        session.webSocket = null
        session.cancelFlushJob()

        // Only 400, 401 and 404 map to a named event and SDK error; any other 4xx, such as 403,
        // gets neither, and is reported as handshake_failed with its status.
        if (statusCode in 400..499) {
            val (errorName: String?, sdkError: SdkError?) = when (statusCode) {
                400 -> "session_token_invalid" to SessionInvalidError.SESSION_INVALID
                401 -> "session_token_expired" to SessionExpiredError.SESSION_EXPIRED
                404 -> "avatar_id_unrecognized" to InvalidAvatarIdError.INSTANCE
                else -> null to null
            }
            if (errorName != null) {
                AvatarTracker.logEvent(
                    LogLevel.ERROR,
                    errorName,
                    arrayOf(
                        "connection_id" to session.connectionId,
                        "avatar_id" to session.avatarId,
                        "description" to t.toString(),
                        "session_duration_ms" to sessionDurationMs.toString(),
                    ),
                    false,
                )
            }
            if (sdkError != null) {
                session.callbacks.onError?.invoke(sdkError)
            }
            // Failure kind comes from the mapped SDK error, for example 401 gives the kind of
            // SESSION_EXPIRED; unmapped 4xx falls back to handshake_failed.
            session.reportConnectClosed(
                if (sdkError != null) failureKindOf(sdkError) else "handshake_failed",
                statusCode,
                t.toString(),
            )
        } else {
            // Non-4xx failures pass the status only when positive: a 503 gives handshake_failed
            // with 503, and no response gives handshake_failed with null.
            session.reportConnectClosed(
                "handshake_failed",
                if (statusCode > 0) statusCode else null,
                t.toString(),
            )
        }

        // Set once and never cleared by this listener, so the session stays degraded after its
        // first failure.
        if (!session.degraded) {
            session.degraded = true
        }
        // The Failed state wraps the throwable's message, or "WebSocket failure" when it has none.
        session.callbacks.onStateChanged?.invoke(Failed(Exception(t.message ?: "WebSocket failure")))
        // Reset connection ID on error
        session.connectionId = ""
        ConnectionContext.connectionId = ""
    }
}
