package app.avatar

import app.audio2.TraceCodecAction

class TraceCollector(private val owner: ConversationController) :
    Function3<Long, Long, Int, Unit> {

    override fun invoke(
        chunkCount: Long,
        firstMs: Long,
        avgLatencyMs: Int
    ) {
        owner.playbackController.let { pc ->
            synchronized(pc.statsC) {
                pc.statsC.add(
                    TraceCodecAction(
                        chunkCount = avgLatencyMs,
                        firstMs = chunkCount,
                        avgLatencyMs = firstMs
                    )
                )
            }
        }
    }
}
