package app.avatar

class SpanExporter(
    private val tracer: d7.l_2,
    private val context: f7.a_2,
    private val spanWriter: d7.g_2,
    private val kind: Int,
) : TelemetrySink {

    override fun startSpan(
        name: String,
        startAt: Long,
        attributes: Map<String, Any?>
    ): MetricsListener {
        // Spans are never opened here; only recordSpan and recordSample export anything.
        return Telemetry.noopTrace
    }

    override fun recordSpan(
        name: String,
        startAt: Long,
        endAt: Long,
        attributes: Map<String, Any?>
    ) {
        // Telemetry failures are ignored
        try {
            tracer.a(name)
                .l(context)
                .o(startAt)
                .also { b -> Telemetry.addAttributes(b, attributes) }
                .b().b(endAt.coerceAtLeast(startAt + 1))
        } catch (e: Throwable) {
        }
    }

    override fun recordSample(success: Boolean, latencyMs: Long?, attributes: Map<String, Any?>) {
        // Any failure stops recording silently
        try {
            // Int is widened to LONG; other types, null included, are written as their toString()
            // text.
            attributes.forEach { (k, v) ->
                when (v) {
                    is Long -> spanWriter.a(a7.e_2.a(Z6.b_2.LONG, k), v)
                    is Int -> spanWriter.a(a7.e_2.a(Z6.b_2.LONG, k), v.toLong())
                    is Double -> spanWriter.a(a7.e_2.a(Z6.b_2.DOUBLE, k), v)
                    is Boolean -> spanWriter.a(a7.e_2.a(Z6.b_2.BOOLEAN, k), v)
                    else -> spanWriter.a(a7.e_2.a(Z6.b_2.STRING, k), v.toString())
                }
            }
            spanWriter.c(if (success) 2 else 3)
            // latencyMs goes to b when present; otherwise end() is called instead.
            spanWriter.run { if (latencyMs != null) b(latencyMs) else end() }

            // Only the first two kinds flush the tracer provider
            if (kind == 0 || kind == 1) {
                val provider = Telemetry.tracerProvider
                if (provider != null) {
                    provider.a.h.l()
                }
            }
        } catch (e: Throwable) {
        }
    }

}
