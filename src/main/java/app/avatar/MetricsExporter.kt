package app.avatar

import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.metrics.InstrumentType
import io.opentelemetry.sdk.metrics.data.AggregationTemporality
import io.opentelemetry.sdk.metrics.data.MetricData
import io.opentelemetry.sdk.metrics.export.MetricExporter

/**
 * 指标导出器：仅在 [OtelMetrics.needsFlush] 置位时才真正导出，每次导出完成后交给 [ExportTask] 处理。
 */
class MetricsExporter(
    val endpoint: String,
    val provider: MetricExporter,
) : MetricExporter {
    /**
     * Exports only when OtelMetrics.needsFlush is set, and otherwise reports SUCCESS without
     * sending. The flag is cleared first, so one flush request gives at most one export.
     */
    override fun export(events: Collection<MetricData>): CompletableResultCode {
        if (!OtelMetrics.needsFlush) return CompletableResultCode.ofSuccess()
        OtelMetrics.needsFlush = false
        try {
            // Drain failures are swallowed so the export below still runs.
            RequestQueueDrainer.drain()
        } catch (_: Throwable) {
        }

        // Taken before sending so that ExportTask measures from enqueue through completion.
        val enqueueNs = System.nanoTime()
        val result = provider.export(events)
        try {
            result.whenComplete(ExportTask("/v1/metrics", enqueueNs, result, endpoint))
        } catch (_: Throwable) {
        }
        return result
    }

    override fun flush(): CompletableResultCode = provider.flush()

    override fun shutdown(): CompletableResultCode = provider.shutdown()

    override fun getAggregationTemporality(instrumentType: InstrumentType): AggregationTemporality =
        provider.getAggregationTemporality(instrumentType)
}
