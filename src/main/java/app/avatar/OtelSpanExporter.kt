/*
 * Wraps another span exporter. Each export first drains queued requests, then hands the spans to
 * the wrapped exporter and attaches an ExportTask to its result with the start time and service
 * name. flush and shutdown go straight through.
 */
package app.avatar

import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.trace.data.SpanData
import io.opentelemetry.sdk.trace.export.SpanExporter

class OtelSpanExporter(
  private val serviceName: String,
  private val config: SpanExporter
) : SpanExporter {

  override fun export(spans: Collection<SpanData>): CompletableResultCode {
    // Failures while draining earlier records must not block this export.
    try {
      RequestQueueDrainer.drain()
    } catch (e: Throwable) {
    }
    val now = System.nanoTime()
    val result = config.export(spans)
    try {
      // Errors while attaching the callback are swallowed, so the caller still gets the wrapped
      // exporter's result.
      result.whenComplete(ExportTask("/v1/traces", now, result, serviceName))
    } catch (e: Throwable) {
    }
    return result
  }

  override fun flush(): CompletableResultCode {
    return config.flush()
  }

  override fun shutdown(): CompletableResultCode {
    return config.shutdown()
  }
}
