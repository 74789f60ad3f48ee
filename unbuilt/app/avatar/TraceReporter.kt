package app.avatar

import util.trace.SpanMetricsListener

internal class TraceReporter(
    private val tracer: f7.a_2,
    private val spanFactory: d7.l_2,
    private val primarySpan: d7.g_2,
    private val secondarySpan: d7.g_2,
) : TelemetrySink {
    override fun startSpan(name: String, startNanos: Long, attrs: Map<String, Any>): MetricsListener =
        runCatching {
            // The start timestamp is given in milliseconds.
            val builder = spanFactory.a(name).l(tracer).o(startNanos)
            Telemetry.setAttributes(builder, attrs)
            val span = builder.b()
            // Any exception while building the span yields Telemetry.noopListener, so callers
            // always get a listener.
            SpanMetricsListener(tracer.c(span), spanFactory, span)
        }.getOrDefault(Telemetry.noopListener)

    override fun recordSpan(name: String, startNanos: Long, endNanos: Long, attrs: Map<String, Any>) {
        Telemetry.exportSpan(spanFactory, tracer, name, startNanos, endNanos, attrs, false)
    }

    override fun recordSample(ok: Boolean, stallMs: Long?, attrs: Map<String, Any>) {
        // Any telemetry failure aborts the sample silently.
        runCatching {
            for ((k, v) in attrs) {
                // Int values are widened to Long; types other than Long, Int, Double and Boolean
                // are recorded as strings.
                when (v) {
                    is Long -> primarySpan.a(a7.e_2.a(Z6.b_2.LONG, k), v)
                    is Int -> primarySpan.a(a7.e_2.a(Z6.b_2.LONG, k), v.toLong())
                    is Double -> primarySpan.a(a7.e_2.a(Z6.b_2.DOUBLE, k), v)
                    is Boolean -> primarySpan.a(a7.e_2.a(Z6.b_2.BOOLEAN, k), v)
                    else -> primarySpan.a(a7.e_2.a(Z6.b_2.STRING, k), v.toString())
                }
            }
            // Status: 2 when ok, else 3
            val status = if (ok) 2 else 3
            // Both spans always get the same status.
            primarySpan.c(status)
            secondarySpan.c(status)
            // With a stall duration both spans are closed through b(stallMs) instead of end().
            if (stallMs != null) {
                primarySpan.b(stallMs)
                secondarySpan.b(stallMs)
            } else {
                primarySpan.end()
                secondarySpan.end()
            }
            val provider = Telemetry.sdkProvider
            // Skipped when no sdkProvider is set.
            if (provider != null) {
                provider.a.h.l()
            }
        }
    }
}
