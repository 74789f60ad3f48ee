/*
 * Encodes one PCM chunk to Opus and sends the output over the driving socket session. The encoder
 * passes sizes to a ByteCountCallback and bytes to a BatchSender that fills a shared holder, and
 * the holder is sent as one page once encoding returns. Any exception is tracked as a rate-limited
 * error and completes the callback with null.
 */
package app.avatar

import ai.vallavex.avatarkit.audio.LibopusEncoder
import kotlin.jvm.internal.Ref

internal class OpusEncodeTask(
    private val conversationId: String,
    private val session: DrivingSocketSession,
    private val encoder: LibopusEncoder,
    private val pcm: ByteArray,
    private val isFinal: Boolean,
    private val callbackId: String,
    private val sequence: Int,
) : Runnable {
    override fun run() {
        try {
            // A changed conversation id clears the per-conversation connect timeout and failure
            // count before encoding starts.
            if (conversationId != session.lastConversationId) {
                session.lastConversationId = conversationId
                session.connectTimeoutMs = null
                session.failureCount = 0
            }
            val clock = ClockSync
            val start = android.os.SystemClock.elapsedRealtime()
            val accumulator = Ref.ObjectRef<ByteArray?>()

            val onSize = ByteCountCallback(session, sequence, start)
            val onBytes = BatchSender(accumulator, session, conversationId)
            encoder.encode(conversationId, pcm, isFinal, onSize, onBytes)
            // A final chunk that produced no bytes still sends an empty page, so the isFinal flag
            // reaches the session.
            if (accumulator.element == null && isFinal) accumulator.element = ByteArray(0)
            accumulator.element?.let { session.sendOpusPage(conversationId, it, isFinal) }
        } catch (e: Exception) {
            val direction = "encode"
            AvatarTracker.track(
                LogLevel.ERROR,
                "opus_codec_failed",
                arrayOf<Pair<String, String?>>(
                    "conversation_id" to conversationId,
                    "connection_id" to session.connectionId,
                    "direction" to direction,
                    "reason" to AvatarTracker.describeException(e),
                    "description" to e.toString(),
                ),
                rateLimit = true,
            )
            session.callbacks.complete(callbackId, null)
        }
    }
}
