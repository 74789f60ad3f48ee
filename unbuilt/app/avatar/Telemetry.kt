package app.avatar

import android.util.Log
import app.session.ConnectionState
import app.session.GlobalAttributes
import java.net.URI
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

// Sets up OpenTelemetry tracing with an OTLP HTTP exporter and starts the SDK's traces
object Telemetry {
    /**
     * Set true only after tracerProvider and otelTracer are assigned. The start methods check both
     * and fall back to noopTrace.
     */
    @Volatile
    var initialized = false

    var tracerProvider: Z7.j_2? = null

    var otelTracer: d7.l_2? = null

    val idGenerator = K4.i_2()

    val clientIdProvider = ClientIdProvider(2)

    val noopTrace = NoopTelemetrySink()

    // Records a finished span under the given parent context
    fun recordSpan(
        tracer: d7.l_2,
        parentContext: f7.a_2,
        name: String,
        startTimeMillis: Long,
        endTimeMillis: Long,
        attributes: Map<String, Any>,
        applyStatus: Boolean,
    ) {
        // Any failure drops the span silently and never reaches the caller.
        try {
            val spanBuilder = tracer.a(name).l(parentContext).o(startTimeMillis)
            setAttributes(spanBuilder, attributes)
            val span = spanBuilder.b()
            if (applyStatus) {
                span.c(3)
            }
            span.b(endTimeMillis)
        } catch (e: Throwable) {
        }
    }

    fun setAttributes(spanBuilder: d7.h_2, attributes: Map<String, Any>) {
        attributes.forEach { (key, value) ->
            spanBuilder.addAttribute(key, value)
        }
    }

    /**
     * A failed attempt leaves initialized false, so a later call tries again.
     */
    fun initialize() {
        if (initialized) {
            Log.i("OtelTrace", "Already initialized, skipping")
            return
        }

        try {
            // Only sdk.version uses the fallback; render_sdk_version is always the fixed string.
            val version = DeviceProfile.sdkVersion ?: "1.3.7-beta.1"

            // Build resource with device profile information
            val resourceBuilder = L7.h_2(15)
            resourceBuilder.G("service.name", "avatarkit")
            resourceBuilder.G("sdk.version", version)
            resourceBuilder.G("sdk.platform", "android")
            resourceBuilder.G("sdk.package", DeviceProfile.packageName)
            resourceBuilder.G("render_sdk_version", "1.3.7-beta.1")
            resourceBuilder.G("app_id", DeviceProfile.appId)
            resourceBuilder.G("region", DeviceProfile.environment().region)
            // Locale.ROOT keeps the lowercased name independent of the device locale.
            val dsm = DeviceProfile.environment().dsm.name.lowercase(Locale.ROOT)
            resourceBuilder.G("dsm", dsm)

            // Add global attributes, keeping their value types
            for ((key, value) in GlobalAttributes.attributes ?: emptyMap()) {
                when (value) {
                    is StringValue -> resourceBuilder.D(a7.e_2.a(Z6.b_2.STRING, key), value.value)
                    is BoolValue -> resourceBuilder.D(a7.e_2.a(Z6.b_2.BOOLEAN, key), value.value)
                    is LongValue -> resourceBuilder.D(a7.e_2.a(Z6.b_2.LONG, key), value.value)
                    else -> resourceBuilder.D(a7.e_2.a(Z6.b_2.STRING, key), value.toString())
                }
            }
            val resource = Y7.a_2.c.b(Y7.a_2.a(resourceBuilder.B()))

            // Configure OTLP HTTP exporter
            val telemetryEndpoint = "https://traces.example/v1/traces"

            val exporterBuilder = k7.e_2("span", "http://localhost:4318/v1/traces")
            exporterBuilder.a("User-Agent", "OTel-OTLP-Exporter-Java/1.46.0")
            exporterBuilder.c(telemetryEndpoint)
            exporterBuilder.a("stream-name", "prod_traces")
            val timeoutUnit = TimeUnit.SECONDS
            Objects.requireNonNull(timeoutUnit, "unit")
            // The 10 second timeout is stored in nanoseconds, as 10_000_000_000.
            exporterBuilder.d = timeoutUnit.toNanos(10L)
            val exporter = s7.a_2(exporterBuilder, exporterBuilder.b())

            val providerBuilder = Z7.k_2()
            providerBuilder.d = resource
            Objects.requireNonNull(idGenerator, "idGenerator")
            providerBuilder.c = idGenerator

            // Exported spans are tagged with the endpoint's host
            var host = "_OTHER"
            // A bad URI or one without a host keeps "_OTHER". The current endpoint gives
            // "traces.example".
            try {
                val endpointHost = URI(telemetryEndpoint).host
                if (endpointHost != null) {
                    host = endpointHost
                }
            } catch (e: Throwable) {
            }
            val endpointExporter = EndpointExporter(host, exporter)

            // Batch processor: 5s schedule delay, 30s export timeout
            val spanProcessor = b8.b_2(
                endpointExporter,
                c7.g_2.a,
                TimeUnit.MILLISECONDS.toNanos(5000L),
                TimeUnit.MILLISECONDS.toNanos(30000L),
            )
            providerBuilder.a.add(spanProcessor)

            // Create TracerProvider
            val provider = Z7.j_2(
                providerBuilder.b,
                providerBuilder.c,
                providerBuilder.d,
                providerBuilder.e,
                providerBuilder.f,
                providerBuilder.a,
                G7.n_2(providerBuilder.g, 0),
            )
            // Assigned before initialized, so the flag never sees a missing provider.
            tracerProvider = provider
            otelTracer = provider.b.g("example-avatarkit", version, Z6.a_2.d) as d7.l_2
            initialized = true
            Log.i("OtelTrace", "Initialized successfully - endpoint: $telemetryEndpoint, stream: prod_traces")
        } catch (e: Throwable) {
            // Errors are logged, not rethrown, and the start methods then return noopTrace.
            Log.w("OtelTrace", "Failed to initialize: ${e.message}")
        }
    }

    /**
     * Int is widened to Long. Float is not Double, so 1.5f is stored as the string "1.5".
     */
    fun d7.h_2.addAttribute(key: String, value: Any) {
        when (value) {
            is Long -> this.a(a7.e_2.a(Z6.b_2.LONG, key), value)
            is Int -> this.a(a7.e_2.a(Z6.b_2.LONG, key), value.toLong())
            is Double -> this.a(a7.e_2.a(Z6.b_2.DOUBLE, key), value)
            is Boolean -> this.a(a7.e_2.a(Z6.b_2.BOOLEAN, key), value)
            else -> this.a(a7.e_2.a(Z6.b_2.STRING, key), value.toString())
        }
    }

    fun startInitTrace(attributes: Map<String, Any>, startTimeMillis: Long): TelemetrySink {
        // A tracer without the initialized flag still yields noopTrace.
        val otelTracer = otelTracer ?: return noopTrace
        if (!initialized) return noopTrace

        try {
            val spanBuilder = otelTracer.a("sdk_init").u().o(startTimeMillis)

            // Add session_id and connection_id
            val sessionId = ClientIdProvider.tokenInstance.getId()
            val connectionId = ConnectionState.connectionId

            // Custom attributes are added after these, so a map entry with the same key comes
            // later.
            spanBuilder.addAttribute("session_id", sessionId)
            spanBuilder.addAttribute("connection_id", connectionId)

            // Add custom attributes
            setAttributes(spanBuilder, attributes)

            val otelSpan = spanBuilder.b()
            val context = f7.a_2.b.c(otelSpan)

            // The last argument is 1 here and 2 in startLoadTrace.
            return SpanTraceSink(otelTracer, context, otelSpan, 1)
        } catch (e: Throwable) {
            // Callers always get a usable sink, never an exception.
            Log.w("OtelTrace", "Failed to start init trace: ${e.message}")
            return noopTrace
        }
    }

    fun startLoadTrace(avatarId: String, startTimeMillis: Long, attributes: Map<String, Any>): TelemetrySink {
        val otelTracer = otelTracer ?: return noopTrace
        if (!initialized) return noopTrace

        try {
            val spanBuilder = otelTracer.a("load_avatar").u().o(startTimeMillis)

            // Add avatar_id, session_id, and connection_id
            val sessionId = ClientIdProvider.tokenInstance.getId()
            val connectionId = ConnectionState.connectionId

            spanBuilder.addAttribute("avatar_id", avatarId)
            spanBuilder.addAttribute("session_id", sessionId)
            spanBuilder.addAttribute("connection_id", connectionId)

            // Add custom attributes
            setAttributes(spanBuilder, attributes)

            val otelSpan = spanBuilder.b()
            val context = f7.a_2.b.c(otelSpan)

            return SpanTraceSink(otelTracer, context, otelSpan, 2)
        } catch (e: Throwable) {
            Log.w("OtelTrace", "Failed to start load trace: ${e.message}")
            return noopTrace
        }
    }
}
