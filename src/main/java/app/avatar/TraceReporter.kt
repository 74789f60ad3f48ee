package app.avatar

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import java.util.concurrent.TimeUnit
import util.trace.SpanMetricsListener

internal class TraceReporter(
    private val tracer: Context,
    private val spanFactory: Tracer,
    private val primarySpan: Span,
    private val secondarySpan: Span,
) : TelemetrySink {
    override fun startSpan(name: String, startNanos: Long, attrs: Map<String, Any?>): MetricsListener =
        runCatching {
            // The start timestamp is given in milliseconds.
            val builder = spanFactory.spanBuilder(name).setParent(tracer).setStartTimestamp(startNanos, TimeUnit.MILLISECONDS)
            Telemetry.setAttributes(builder, attrs)
            val span = builder.startSpan()
            // Any exception while building the span yields Telemetry.clientIdProvider, so callers
            // always get a listener.
            SpanMetricsListener(tracer.with(span), spanFactory, span)
        }.getOrDefault(Telemetry.clientIdProvider)

    override fun recordSpan(name: String, startNanos: Long, endNanos: Long, attrs: Map<String, Any?>) {
        Telemetry.recordSpan(spanFactory, tracer, name, startNanos, endNanos, attrs, false)
    }

    override fun recordSample(ok: Boolean, stallMs: Long?, attrs: Map<String, Any?>) {
        // Any telemetry failure aborts the sample silently.
        runCatching {
            for ((k, v) in attrs) {
                // Int values are widened to Long; types other than Long, Int, Double and Boolean
                // are recorded as strings.
                when (v) {
                    is Long -> primarySpan.setAttribute(AttributeKey.longKey(k), v)
                    is Int -> primarySpan.setAttribute(AttributeKey.longKey(k), v.toLong())
                    is Double -> primarySpan.setAttribute(AttributeKey.doubleKey(k), v)
                    is Boolean -> primarySpan.setAttribute(AttributeKey.booleanKey(k), v)
                    else -> primarySpan.setAttribute(AttributeKey.stringKey(k), v.toString())
                }
            }
            // Status: OK when ok, else ERROR
            val status = if (ok) StatusCode.OK else StatusCode.ERROR
            // Both spans always get the same status.
            primarySpan.setStatus(status)
            secondarySpan.setStatus(status)
            // With a stall duration both spans are closed at stallMs instead of end().
            if (stallMs != null) {
                primarySpan.end(stallMs, TimeUnit.MILLISECONDS)
                secondarySpan.end(stallMs, TimeUnit.MILLISECONDS)
            } else {
                primarySpan.end()
                secondarySpan.end()
            }
            val provider = Telemetry.tracerProvider
            // Skipped when no tracerProvider is set.
            if (provider != null) {
                provider.forceFlush()
            }
        }
    }
}
