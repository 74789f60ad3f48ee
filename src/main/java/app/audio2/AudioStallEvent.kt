/*
 * Holds one audio stall entry; its duration and recovery frames start null.
 */
package app.audio2

data class AudioStallEvent(
    val startTs: Long,
    val framesAtEnter: Int,
    val enterMono: Long,
    var durationMs: Long? = null,
    var framesAtRecover: Int? = null
)
