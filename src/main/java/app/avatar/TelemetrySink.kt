package app.avatar

/**
 * Receives telemetry: spans that are opened or recorded with millisecond times, and success
 * samples.
 */
interface TelemetrySink {
    fun startSpan(name: String, startMillis: Long, attributes: Map<String, Any?>): MetricsListener

    /**
     * timestampMs may be null when no end time is known.
     */
    fun recordSample(success: Boolean, timestampMs: Long?, attrs: Map<String, Any?>)

    fun recordSpan(name: String, startMillis: Long, endMillis: Long, attributes: Map<String, Any?> = emptyMap())
}
