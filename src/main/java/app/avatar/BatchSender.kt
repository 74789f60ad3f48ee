package app.avatar

import kotlin.jvm.internal.Ref

/**
 * Delayed-dispatch sender.
 * Holds the last chunk back and only sends the previous ones.
 */
internal class BatchSender(
    private val previous: Ref.ObjectRef<ByteArray?>,
    private val owner: DrivingSocketSession,
    private val feedType: String
) : (List<ByteArray>) -> Unit {
    override fun invoke(batch: List<ByteArray>) {
        for (chunk in batch) {
            // Each chunk triggers sending the one held before it, so the newest chunk stays in
            // previous until the next batch.
            previous.element?.let { prev -> owner.sendOpusPage(feedType, prev, false) }
            previous.element = chunk
        }
    }
}
