/*
 * Configures OpenTelemetry tracing once and hands out span sinks for SDK traces. initialize builds
 * a resource from SDK config and device attributes, an OTLP HTTP exporter wrapped with the
 * endpoint host, and a batching tracer provider, stores the provider and tracer in shared fields,
 * and sets initialized last. startInitTrace and startLoadTrace then open root spans tagged with
 * session and connection ids and wrap them in a SpanExporter; before initialization, or on any
 * error, they return the shared no-op sink. recordSpan writes a finished child span under a given
 * context, and addAttribute maps values to typed keys.
 */
package app.avatar

import android.util.Log
import app.session.ConnectionInfo
import device.DeviceInfo
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.IdGenerator
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import java.net.URI
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

// Sets up OpenTelemetry tracing with an OTLP HTTP exporter and starts the SDK's traces
object Telemetry {
    /**
     * Volatile so other threads see the flag once initialize sets it, which happens only after the
     * provider and tracer fields are assigned.
     */
    @Volatile
    var initialized = false

    /**
     * Stays null until initialize reaches the provider build.
     */
    var tracerProvider: SdkTracerProvider? = null

    /**
     * While this is null the start methods return the no-op sink.
     */
    var otelTracer: Tracer? = null

    /**
     * Random trace and span id generator handed to the tracer provider.
     */
    val idGenerator = IdGenerator.random()

    val clientIdProvider = ClientIdProvider(2)

    /**
     * Shared sink returned whenever tracing is unavailable or a span fails to start.
     */
    val noopTrace = NoopTelemetrySink()

    // Records a finished span under the given parent context
    fun recordSpan(
        tracer: Tracer,
        parentContext: Context,
        name: String,
        startTimeMillis: Long,
        endTimeMillis: Long,
        attributes: Map<String, Any?>,
        applyStatus: Boolean,
    ) {
        // Any Throwable is swallowed, so recording cannot throw into the caller.
        try {
            val spanBuilder = tracer.spanBuilder(name).setParent(parentContext).setStartTimestamp(startTimeMillis, TimeUnit.MILLISECONDS)
            setAttributes(spanBuilder, attributes)
            val span = spanBuilder.startSpan()
            // Only the ERROR status is ever set here; otherwise the span keeps the default unset
            // status.
            if (applyStatus) {
                span.setStatus(StatusCode.ERROR)
            }
            // Explicit timestamps let the span cover a past interval, e.g. start 1000 and end 1250
            // ms give a 250 ms span.
            span.end(endTimeMillis, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
        }
    }

    /**
     * Null values are recorded as the string "null", so every key still appears on the span.
     */
    fun setAttributes(spanBuilder: SpanBuilder, attributes: Map<String, Any?>) {
        attributes.forEach { (key, value) ->
            spanBuilder.addAttribute(key, value ?: "null")
        }
    }

    /**
     * Repeated calls after a successful setup return early without touching the existing provider.
     */
    fun initialize() {
        if (initialized) {
            Log.i("OtelTrace", "Already initialized, skipping")
            return
        }

        try {
            // Falls back to a fixed version string when the SDK reports none; the same value
            // versions the tracer below.
            val version = AvatarSDK.sdkVersion ?: "1.3.7-beta.1"

            // Build resource with device profile information
            val resourceBuilder = Attributes.builder()
            resourceBuilder.put("service.name", "avatarkit")
            resourceBuilder.put("sdk.version", version)
            resourceBuilder.put("sdk.platform", "android")
            resourceBuilder.put("sdk.package", AvatarSDK.sdkPackage)
            resourceBuilder.put("render_sdk_version", "1.3.7-beta.1")
            resourceBuilder.put("app_id", AvatarSDK.appId)
            resourceBuilder.put("region", AvatarSDK.config.region)
            // The enum name is lowercased with the root locale so the value does not depend on the
            // device language.
            val dsm = AvatarSDK.config.drivingServiceMode.name.lowercase(Locale.ROOT)
            resourceBuilder.put("dsm", dsm)

            // Add global attributes, keeping their value types
            for ((key, value) in DeviceInfo.attributes ?: emptyMap()) {
                // Values of any other type are skipped, since the when has no else branch.
                when (value) {
                    is StringValue -> resourceBuilder.put(AttributeKey.stringKey(key), value.value)
                    is BooleanValue -> resourceBuilder.put(AttributeKey.booleanKey(key), value.value)
                    is LongValue -> resourceBuilder.put(AttributeKey.longKey(key), value.value)
                    is DoubleValue -> resourceBuilder.put(AttributeKey.doubleKey(key), value.value)
                }
            }
            // Merged onto the default resource; on duplicate keys the SDK attributes take
            // precedence.
            val resource = Resource.getDefault().merge(Resource.create(resourceBuilder.build()))

            // Configure OTLP HTTP exporter
            val telemetryEndpoint = endpoint("https://traces.example/v1/traces")

            val exporterBuilder = OtlpHttpSpanExporter.builder()
            exporterBuilder.addHeader("User-Agent", "OTel-OTLP-Exporter-Java/1.46.0")
            exporterBuilder.setEndpoint(telemetryEndpoint)
            exporterBuilder.addHeader("stream-name", "prod_traces")
            val timeoutUnit = TimeUnit.SECONDS
            Objects.requireNonNull(timeoutUnit, "unit")
            exporterBuilder.setTimeout(timeoutUnit.toNanos(10L), TimeUnit.NANOSECONDS)
            val exporter = exporterBuilder.build()

            val providerBuilder = SdkTracerProvider.builder()
            providerBuilder.setResource(resource)
            Objects.requireNonNull(idGenerator, "idGenerator")
            providerBuilder.setIdGenerator(idGenerator)

            // Exported spans are tagged with the endpoint's host
            var host = "_OTHER"
            // If the endpoint cannot be parsed or has no host, spans keep the "_OTHER" tag.
            try {
                val endpointHost = URI(telemetryEndpoint).host
                if (endpointHost != null) {
                    host = endpointHost
                }
            } catch (e: Throwable) {
            }
            // Wraps the OTLP exporter together with the host label.
            val endpointExporter = OtelSpanExporter(host, exporter)

            // Batch processor: 5s schedule delay, 30s export timeout
            val spanProcessor = BatchSpanProcessor.builder(endpointExporter)
                .setScheduleDelay(TimeUnit.MILLISECONDS.toNanos(5000L), TimeUnit.NANOSECONDS)
                .setExporterTimeout(TimeUnit.MILLISECONDS.toNanos(30000L), TimeUnit.NANOSECONDS)
                .build()
            // The batch processor exports through the host-tagged wrapper rather than the raw
            // exporter.
            providerBuilder.addSpanProcessor(spanProcessor)

            // Create TracerProvider
            val provider = providerBuilder.build()
            tracerProvider = provider
            otelTracer = provider.get("example-avatarkit", version)
            // Set last, after the provider and tracer are stored.
            initialized = true
            Log.i("OtelTrace", "Initialized successfully - endpoint: $telemetryEndpoint, stream: prod_traces")
        } catch (e: Throwable) {
            // Failures are only logged; initialized stays false, so a later call runs the whole
            // setup again.
            Log.w("OtelTrace", "Failed to initialize: ${e.message}")
        }
    }

    /**
     * Int is widened to a long key; any other type becomes a string via toString, e.g. a Float
     * 3.5f is stored as "3.5".
     */
    fun SpanBuilder.addAttribute(key: String, value: Any) {
        when (value) {
            is Long -> this.setAttribute(AttributeKey.longKey(key), value)
            is Int -> this.setAttribute(AttributeKey.longKey(key), value.toLong())
            is Double -> this.setAttribute(AttributeKey.doubleKey(key), value)
            is Boolean -> this.setAttribute(AttributeKey.booleanKey(key), value)
            else -> this.setAttribute(AttributeKey.stringKey(key), value.toString())
        }
    }

    fun startInitTrace(attributes: Map<String, Any>, startTimeMillis: Long): TelemetrySink {
        // Both a tracer and the initialized flag are required; otherwise callers get the no-op
        // sink.
        val otelTracer = otelTracer ?: return noopTrace
        if (!initialized) return noopTrace

        try {
            // setNoParent makes this a new root trace even if some span is current.
            val spanBuilder = otelTracer.spanBuilder("sdk_init").setNoParent().setStartTimestamp(startTimeMillis, TimeUnit.MILLISECONDS)

            // Add session_id and connection_id
            val sessionId = ClientIdProvider.tokenInstance.getId()
            val connectionId = ConnectionInfo.connectionId

            spanBuilder.addAttribute("session_id", sessionId)
            spanBuilder.addAttribute("connection_id", connectionId)

            // Add custom attributes
            setAttributes(spanBuilder, attributes)

            val otelSpan = spanBuilder.startSpan()
            // The context holds only this span, so spans recorded under it become its children.
            val context = Context.root().with(otelSpan)

            return SpanExporter(otelTracer, context, otelSpan, 1)
        } catch (e: Throwable) {
            Log.w("OtelTrace", "Failed to start init trace: ${e.message}")
            return noopTrace
        }
    }

    fun startLoadTrace(avatarId: String, startTimeMillis: Long, attributes: Map<String, Any>): TelemetrySink {
        val otelTracer = otelTracer ?: return noopTrace
        if (!initialized) return noopTrace

        try {
            // Same flow as startInitTrace, with avatar_id added ahead of the session and
            // connection ids.
            val spanBuilder = otelTracer.spanBuilder("load_avatar").setNoParent().setStartTimestamp(startTimeMillis, TimeUnit.MILLISECONDS)

            // Add avatar_id, session_id, and connection_id
            val sessionId = ClientIdProvider.tokenInstance.getId()
            val connectionId = ConnectionInfo.connectionId

            spanBuilder.addAttribute("avatar_id", avatarId)
            spanBuilder.addAttribute("session_id", sessionId)
            spanBuilder.addAttribute("connection_id", connectionId)

            // Add custom attributes
            setAttributes(spanBuilder, attributes)

            val otelSpan = spanBuilder.startSpan()
            val context = Context.root().with(otelSpan)

            return SpanExporter(otelTracer, context, otelSpan, 2)
        } catch (e: Throwable) {
            Log.w("OtelTrace", "Failed to start load trace: ${e.message}")
            return noopTrace
        }
    }
}
