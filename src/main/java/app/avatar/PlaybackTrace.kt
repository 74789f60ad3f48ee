package app.avatar

import io.opentelemetry.api.trace.Tracer

/** The playback trace is a [TelemetrySink] ([TraceReporter] over OpenTelemetry); its views are [MetricsListener]s. */
internal typealias PlaybackTrace = TelemetrySink
internal typealias TraceView = MetricsListener
internal typealias OtelPlaybackTrace = TraceReporter

// The names the conversation code calls them by.
internal fun TelemetrySink.startView(name: String, startMs: Long, attributes: Map<String, Any?>) = startSpan(name, startMs, attributes)
internal fun TelemetrySink.finish(success: Boolean, endMs: Long?, attributes: Map<String, Any?>) = recordSample(success, endMs, attributes)
internal fun MetricsListener.addSpan(name: String, startMs: Long, endMs: Long, attributes: Map<String, Any?>, isError: Boolean) =
    onReport(name, startMs, endMs, attributes, isError)
internal fun MetricsListener.end(endMs: Long) = onTick(endMs)

/** Tracing as the conversation code reaches it: the SDK's tracer while telemetry is up, else a no-op trace. */
internal object OtelTracing {
    val tracer: Tracer? get() = Telemetry.otelTracer
    val enabled: Boolean get() = Telemetry.initialized
    val state = State()

    class State {
        @Volatile var correlationId: String = ""
    }

    val NOOP_TRACE: PlaybackTrace get() = Telemetry.noopTrace

    fun setAttribute(builder: io.opentelemetry.api.trace.SpanBuilder, key: String, value: Any?) =
        Telemetry.setAttributes(builder, mapOf(key to value))

    fun setAttributes(builder: io.opentelemetry.api.trace.SpanBuilder, attributes: Map<String, Any?>) =
        Telemetry.setAttributes(builder, attributes)
}
