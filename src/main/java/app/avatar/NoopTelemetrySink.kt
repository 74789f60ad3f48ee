/*
 * Implements TelemetrySink by doing nothing: spans and samples are dropped, and startSpan hands
 * back Telemetry.clientIdProvider as its listener.
 */
package app.avatar

class NoopTelemetrySink : TelemetrySink {
    override fun startSpan(name: String, startAt: Long, attributes: Map<String, Any?>): MetricsListener = Telemetry.clientIdProvider
    override fun recordSpan(name: String, startAt: Long, endAt: Long, attributes: Map<String, Any?>) {}
    override fun recordSample(success: Boolean, latencyMs: Long?, attributes: Map<String, Any?>) {}
}
