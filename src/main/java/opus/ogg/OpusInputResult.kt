/*
 * Pairs optional Ogg bytes and an optional rejection reason with the input's shape.
 */
package opus.ogg

data class OpusInputResult(
    val ogg: ByteArray?,
    val rejection: RejectionReason?,
    val shape: InputShape
)
