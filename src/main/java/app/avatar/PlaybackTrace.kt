package app.avatar

import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import java.util.concurrent.TimeUnit

/** The trace of one playback: views (child spans) with spans of their own, then finish. */
interface PlaybackTrace {
    fun startView(name: String, startMs: Long, attributes: Map<String, Any?>): TraceView
    fun finish(success: Boolean, endMs: Long?, attributes: Map<String, Any?>)
}

interface TraceView {
    fun addSpan(name: String, startMs: Long, endMs: Long, attributes: Map<String, Any?>, isError: Boolean)
    fun end(endMs: Long)
}

/** PlaybackTrace over OpenTelemetry: views are child spans of the playback span, finish ends it and its request span. */
internal class OtelPlaybackTrace(
    private val context: Context,
    private val tracer: Tracer,
    private val playbackSpan: Span,
    private val requestSpan: Span,
) : PlaybackTrace {
    override fun startView(name: String, startMs: Long, attributes: Map<String, Any?>): TraceView {
        val builder = tracer.spanBuilder(name).setParent(context).setStartTimestamp(startMs, TimeUnit.MILLISECONDS)
        Telemetry.setAttributes(builder, attributes)
        val view = builder.startSpan()
        val viewContext = context.with(view)
        return object : TraceView {
            override fun addSpan(name: String, startMs: Long, endMs: Long, attributes: Map<String, Any?>, isError: Boolean) {
                val b = tracer.spanBuilder(name).setParent(viewContext).setStartTimestamp(startMs, TimeUnit.MILLISECONDS)
                Telemetry.setAttributes(b, attributes)
                val span = b.startSpan()
                if (isError) span.setStatus(StatusCode.ERROR)
                span.end(endMs, TimeUnit.MILLISECONDS)
            }

            override fun end(endMs: Long) = view.end(endMs, TimeUnit.MILLISECONDS)
        }
    }

    override fun finish(success: Boolean, endMs: Long?, attributes: Map<String, Any?>) {
        attributes.forEach { (k, v) -> OtelTracing.setSpanAttribute(playbackSpan, k, v) }
        playbackSpan.setStatus(if (success) StatusCode.OK else StatusCode.ERROR)
        for (span in listOf(playbackSpan, requestSpan)) {
            if (endMs != null) span.end(endMs, TimeUnit.MILLISECONDS) else span.end()
        }
    }
}

/** Tracing as the conversation code reaches it: the SDK's tracer while telemetry is up, else a no-op trace. */
internal object OtelTracing {
    val tracer: Tracer? get() = Telemetry.otelTracer
    val enabled: Boolean get() = Telemetry.initialized
    val state = State()

    class State {
        @Volatile var correlationId: String = ""
    }

    val NOOP_TRACE: PlaybackTrace = object : PlaybackTrace {
        override fun startView(name: String, startMs: Long, attributes: Map<String, Any?>) = object : TraceView {
            override fun addSpan(name: String, startMs: Long, endMs: Long, attributes: Map<String, Any?>, isError: Boolean) {}
            override fun end(endMs: Long) {}
        }

        override fun finish(success: Boolean, endMs: Long?, attributes: Map<String, Any?>) {}
    }

    fun setAttribute(builder: io.opentelemetry.api.trace.SpanBuilder, key: String, value: Any?) =
        Telemetry.setAttributes(builder, mapOf(key to value))

    fun setAttributes(builder: io.opentelemetry.api.trace.SpanBuilder, attributes: Map<String, Any?>) =
        Telemetry.setAttributes(builder, attributes)

    fun setSpanAttribute(span: Span, key: String, value: Any?) {
        when (value) {
            is Long -> span.setAttribute(key, value)
            is Int -> span.setAttribute(key, value.toLong())
            is Double -> span.setAttribute(key, value)
            is Boolean -> span.setAttribute(key, value)
            else -> span.setAttribute(key, value.toString())
        }
    }
}
