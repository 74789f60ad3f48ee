/*
 * Sends telemetry to OpenTelemetry. recordSpan builds a child span of the stored context from
 * given millisecond timestamps and ends it immediately, while recordSample writes attributes, a
 * status and an end time onto the single span passed in. startSpan creates no span and returns
 * Telemetry.clientIdProvider. Both recording methods catch every Throwable, so they never throw to
 * callers.
 */
package app.avatar

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import java.util.concurrent.TimeUnit

class SpanExporter(
    private val tracer: Tracer,
    private val context: Context,
    private val spanWriter: Span,
    private val kind: Int,
) : TelemetrySink {

    override fun startSpan(
        name: String,
        startAt: Long,
        attributes: Map<String, Any?>
    ): MetricsListener {
        return Telemetry.clientIdProvider
    }

    override fun recordSpan(
        name: String,
        startAt: Long,
        endAt: Long,
        attributes: Map<String, Any?>
    ) {
        // Telemetry failures are ignored
        try {
            // The span is started and ended in one chain, so it only carries a duration; the end
            // is forced at least one millisecond past the start, so start 1000 with end 1000 is
            // recorded as ending at 1001.
            tracer.spanBuilder(name)
                .setParent(context)
                .setStartTimestamp(startAt, TimeUnit.MILLISECONDS)
                .also { b -> Telemetry.setAttributes(b, attributes) }
                .startSpan().end(endAt.coerceAtLeast(startAt + 1), TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
        }
    }

    override fun recordSample(success: Boolean, latencyMs: Long?, attributes: Map<String, Any?>) {
        // Any failure stops recording silently
        try {
            // Ints are widened to long keys, and any other value, null included, is stored as a
            // string through toString, so a null value becomes "null".
            attributes.forEach { (k, v) ->
                when (v) {
                    is Long -> spanWriter.setAttribute(AttributeKey.longKey(k), v)
                    is Int -> spanWriter.setAttribute(AttributeKey.longKey(k), v.toLong())
                    is Double -> spanWriter.setAttribute(AttributeKey.doubleKey(k), v)
                    is Boolean -> spanWriter.setAttribute(AttributeKey.booleanKey(k), v)
                    else -> spanWriter.setAttribute(AttributeKey.stringKey(k), v.toString())
                }
            }
            spanWriter.setStatus(if (success) StatusCode.OK else StatusCode.ERROR)
            // latencyMs is used as an end timestamp in milliseconds, not a duration; when it is
            // null the span ends at the current time.
            spanWriter.run { if (latencyMs != null) end(latencyMs, TimeUnit.MILLISECONDS) else end() }

            // Only the first two kinds flush the tracer provider
            if (kind == 0 || kind == 1) {
                val provider = Telemetry.tracerProvider
                if (provider != null) {
                    provider.forceFlush()
                }
            }
        } catch (e: Throwable) {
        }
    }

}
