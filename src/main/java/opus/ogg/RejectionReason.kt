/*
 * Three rejection reasons, each paired with a fixed explanatory message.
 */
package opus.ogg

/** Why Opus input was rejected. */
enum class RejectionReason(val message: String) {
    /**
     * The input matched neither InputShape.OGG nor InputShape.PACKET.
     */
    UNSUPPORTED_CONTAINER("Unsupported Opus input: expected Ogg Opus pages or bare Opus packets."),
    SHAPE_CHANGED("Opus input changed between Ogg pages and bare packets within one conversation."),
    STEREO_NOT_SUPPORTED("Stereo Opus input is not supported."),
}
