/*
 * Forwards PCM chunks for one turn to the owner's playback controller and skips empty chunks that
 * are not final. Kind 0 enqueues with the third flag false; any other kind passes true and, on the
 * final chunk, sets hasPendingAudio.
 */
package app.avatar

internal class PcmForwarder(
    private val owner: ConversationController,
    private val turnId: String,
    private val kind: Int
) : (ByteArray, Boolean) -> Unit {

    override fun invoke(bytes: ByteArray, finalChunk: Boolean) {
        when (kind) {
            0 -> {
                if (bytes.isNotEmpty() || finalChunk) {
                    owner.playbackController.enqueueAudio(bytes, finalChunk, false, turnId)
                }
            }
            else -> {
                if (bytes.isNotEmpty() || finalChunk) {
                    val player = owner.playbackController
                    player.enqueueAudio(bytes, finalChunk, true, turnId)
                }
                if (finalChunk) owner.playbackController.hasPendingAudio = true
            }
        }
    }
}
