package app.avatar

import exporter.ExportProvider
import groupers.KeySelector
import instrument.InstrumentType
import marshal.ScopeMetricsMessage
import marshalers.MetricsRequestMessage
import marshalers.ResourceMessage
import marshalers.ResourceMetricsMessage
import marshalers.ScopeMessage
import marshalutil.GroupingUtil
import marshalutil.MarshalUtil
import metrics.MetricSink
import resource.ResourceInfo
import reusable.ExportBuffer
import reusable.ResourceMetricsWriter
import schema.MetricsRequestFields
import telemetry.MetricsExportResult
import telemetry.ScopeInfo
import java.util.Collections

/**
 * 指标导出器：仅在 [MetricsReporter.needsFlush] 置位时才真正导出，每次导出完成后交给 [ExportTask] 处理。
 */
class MetricsExporter(
    val endpoint: String,
    val provider: ExportProvider,
) : MetricSink {
    /**
     * Exports only when MetricsReporter.needsFlush is set, and otherwise reports SUCCESS without
     * sending. The flag is cleared first, so one flush request gives at most one export.
     */
    override fun export(events: Collection<*>): MetricsExportResult {
        if (!MetricsReporter.needsFlush) return MetricsExportResult.SUCCESS
        MetricsReporter.needsFlush = false
        val endPoint = endpoint
        val exportProvider = provider
        try {
            // Drain failures are swallowed so the export below still runs.
            RequestQueueDrainer.drain()
        } catch (_: Throwable) {
        }

        // Taken before marshaling so that ExportTask measures from enqueue through completion.
        val enqueueNs = System.nanoTime()
        val d = exportProvider.marshaler
        val eGlobalMetrics: MetricsExportResult = if (d.mode == 1) {
            // 复用缓冲区路径：缓冲区从池中取出，导出完成后归还
            val bufObj = d.pool.poll() ?: ExportBuffer()
            val v2Buf = bufObj
            val ctx = v2Buf.context
            // Empty input skips grouping and marshals an empty resource map.
            val versions = if (events.isEmpty()) Collections.EMPTY_MAP else GroupingUtil.groupByResourceAndScope(events, KeySelector(24), KeySelector(25), ctx)
            v2Buf.data = versions
            // The size is computed from the grouped data with the same context that serialization
            // later reuses.
            v2Buf.metrics = GroupingUtil.sizeOf(MetricsRequestFields.RESOURCE_METRICS, versions, ResourceMetricsWriter.INSTANCE, ctx, ExportBuffer.DEFAULT_OPTIONS)
            (d.exporter.apply(v2Buf, events.size) as MetricsExportResult).also { result ->
                result.whenComplete(io.sentry.android.ndk.a_2(15, d, bufObj))
            }
        } else {
            // Builds one ResourceMetricsMessage per resource, each holding one ScopeMetricsMessage
            // per scope of that resource.
            val nestedMetricEvents = MarshalUtil.groupByResourceAndScope(events, KeySelector(24), KeySelector(25), KeySelector(26))
            val fs = arrayOfNulls<ResourceMetricsMessage>(nestedMetricEvents.size)
            for (count_metrics_1 in nestedMetricEvents.entries.withIndex()) {
                val scopeMap = count_metrics_1.value.value as Map<*, *>
                val v1 = arrayOfNulls<ScopeMetricsMessage>(scopeMap.size)
                for (data_1 in scopeMap.entries.withIndex()) {
                    val scope = data_1.value.key as ScopeInfo
                    val valueType = ScopeMessage.create(scope)
                    val tag = MarshalUtil.toBytes(scope.schemaUrl)
                    val bodyList = data_1.value.value as List<*>
                    v1[data_1.index] = ScopeMetricsMessage(valueType, tag, bodyList, 1)
                }
                val entry = count_metrics_1.value.key as ResourceInfo
                val metricFamily = ResourceMessage.create(entry)
                val telemetryDataApiAttributes = MarshalUtil.EMPTY_BYTES
                fs[count_metrics_1.index] = ResourceMetricsMessage(metricFamily, telemetryDataApiAttributes, v1, 0)
            }
            d.exporter.apply(MetricsRequestMessage(fs, 0), events.size) as MetricsExportResult
        }

        // A failure to register the completion callback is ignored, so the result is still
        // returned.
        try {
            eGlobalMetrics.whenComplete(ExportTask("/v1/metrics", enqueueNs, eGlobalMetrics, endPoint))
        } catch (_: Throwable) {
        }

        return eGlobalMetrics
    }

    override fun shutdown(): MetricsExportResult = provider.delegate.shutdown()

    /**
     * Every instrument type gets the same temporality.
     */
    override fun getAggregationTemporality(instrumentType: InstrumentType): Int = 1
}
