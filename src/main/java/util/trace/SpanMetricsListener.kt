package util.trace

import app.avatar.MetricsListener
import app.avatar.Telemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import java.util.concurrent.TimeUnit

/** One open span of a trace: each report is a child span under it (milliseconds), the tick ends it. */
class SpanMetricsListener(
    private val context: Context,
    private val tracer: Tracer,
    private val span: Span,
) : MetricsListener {
    override fun onReport(name: String, startMs: Long, endMs: Long, attributes: Map<String, Any?>?, isError: Boolean) =
        Telemetry.recordSpan(tracer, context, name, startMs, endMs, attributes.orEmpty(), isError)

    override fun onTick(endMs: Long) = span.end(endMs, TimeUnit.MILLISECONDS)
}
