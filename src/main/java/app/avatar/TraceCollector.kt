/*
 * Serves as a three-argument callback. It appends each reported chunk count, first-chunk time and
 * average latency as a TraceCodecAction to the owner's playbackController.renderTimings, holding
 * that list's lock during the add.
 */
package app.avatar

import app.audio2.TraceCodecAction

internal class TraceCollector(private val owner: ConversationController) :
    Function3<Long, Long, Int, Unit> {

    override fun invoke(
        chunkCount: Long,
        firstMs: Long,
        avgLatencyMs: Int
    ) {
        owner.playbackController.let { pc ->
            synchronized(pc.renderTimings) {
                pc.renderTimings.add(
                    TraceCodecAction(
                        avgLatencyMs,
                        chunkCount,
                        firstMs
                    )
                )
            }
        }
    }
}
