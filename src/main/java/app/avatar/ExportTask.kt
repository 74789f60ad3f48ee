package app.avatar

import io.opentelemetry.sdk.common.CompletableResultCode

/** Runs when an OTLP export completes: queues its duration and outcome for RequestQueueDrainer. */
class ExportTask(
    private val operation: String,
    private val startNs: Long,
    private val result: CompletableResultCode,
    private val host: String,
) : Runnable {
    override fun run() {
        val ms = (System.nanoTime() - startNs) / 1_000_000.0
        RequestQueueDrainer.queue.add(PendingExport(operation, ms, result.isSuccess, host))
    }
}
