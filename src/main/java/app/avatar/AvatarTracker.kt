package app.avatar

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import device.DeviceInfo
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.net.URI
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.LogRecord
import logging.LogStore
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor
import io.opentelemetry.sdk.metrics.Aggregation
import io.opentelemetry.sdk.metrics.InstrumentSelector
import io.opentelemetry.sdk.metrics.SdkMeterProvider
import io.opentelemetry.sdk.metrics.View
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader
import io.opentelemetry.sdk.resources.Resource

/**
 * Process-wide singleton that writes every log call both to the LogStore queue and to logcat,
 * hands tracked events to EventLogger once ready is true, and holds events raised before that in
 * pendingEvents until the end of initialize replays them.
 */
object AvatarTracker {

    @Volatile
    var ready: Boolean = false

    /**
     * Only gates the logcat echo, comparing levels in LogLevel's declaration order; every call
     * still reaches enqueue whatever this value is.
     */
    var minLevel: LogLevel = LogLevel.WARNING
    /**
     * Events tracked before ready turns true; every access synchronizes on the list itself, both
     * in track and in the replay at the end of initialize.
     */
    val pendingEvents = mutableListOf<QueuedEvent>()
    /**
     * Shared window state for track calls with rateLimit set; its entries map is keyed by the
     * message plus selected field values.
     */
    val rateLimiter = EntryCache()

    // -- Logging --

    @JvmOverloads fun debug(tag: String, msg: String, attributes: Map<String, String?>? = null) {
        // Records at LogLevel.ALL, the same level info uses, and passes attributes through as the
        // record's extra map.
        enqueue(LogLevel.ALL, tag, msg, null, attributes)
        if (LogLevel.ALL >= minLevel) Log.d("[AvatarKit] $tag", msg)
    }

    /**
     * sendEvent spreads these pairs last into its merged map, so on a key clash they replace the
     * caller's fields; AvatarSDK is read on every call, so the values follow its state at send
     * time.
     */
    fun commonAttributes(): Array<Pair<String, String?>> = arrayOf(
        "app_id" to AvatarSDK.appId,
        "user_id" to AvatarSDK.userId,
        "sdk_version" to "1.3.7-beta.1",
        "platform" to "Android",
        "region" to AvatarSDK.config.region,
        "dsm" to AvatarSDK.config.drivingServiceMode.name.lowercase(),
        "framework" to "",
        "framework_version" to "",
    )

    fun error(tag: String, msg: String, throwable: Throwable? = null) {
        // The throwable goes both to enqueue, which stores its toString under "exception", and to
        // logcat, which prints its stack trace.
        enqueue(LogLevel.ERROR, tag, msg, throwable, null)
        if (LogLevel.ERROR >= minLevel) Log.e("[AvatarKit] $tag", msg, throwable)
    }

    fun info(tag: String, msg: String, extra: Map<String, String?>? = null) {
        enqueue(LogLevel.ALL, tag, msg, null, extra)
        if (LogLevel.ALL >= minLevel) {
            // Each entry keeps a trailing ", ", so extra {a=1} prints as "msg", a newline, then
            // "[a=1, ]"; the queued record gets extra as separate attributes instead.
            val logMsg = if (extra != null) {
                buildString {
                    append(msg)
                    append("\n[")
                    for ((k, v) in extra) append("$k=$v, ")
                    append("]")
                }
            } else msg
            Log.i("[AvatarKit] $tag", logMsg)
        }
    }

    fun warn(tag: String, msg: String, throwable: Throwable? = null) {
        enqueue(LogLevel.WARNING, tag, msg, throwable, null)
        if (LogLevel.WARNING >= minLevel) Log.w("[AvatarKit] $tag", msg, throwable)
    }

    /**
     * Before ready, only tag, platform and sdk_version are attached; after it, the identity fields
     * from AvatarSDK are added too.
     */
    fun enqueue(level: LogLevel, tag: String, msg: String, throwable: Throwable?, extra: Map<String, String?>?) {
        val attrs = mutableMapOf<String, String?>(
            "tag" to tag,
            "platform" to "Android",
            "sdk_version" to "1.3.7-beta.1",
        )
        if (ready) {
            attrs["app_id"] = AvatarSDK.appId
            attrs["user_id"] = AvatarSDK.userId
            attrs["region"] = AvatarSDK.config.region
            attrs["framework"] = ""
            attrs["framework_version"] = ""
        }
        throwable?.let { attrs["exception"] = it.toString() }
        // The caller's map is applied last, so its keys override any built-in key, including tag
        // and exception.
        extra?.let { attrs.putAll(it) }
        // The level name is lowercased, so LogLevel.WARNING is stored as "warning"; the timestamp
        // is wall-clock millis at enqueue time, not at flush time.
        val record = LogRecord(level.name.lowercase(), System.currentTimeMillis(), msg, attrs)
        val queue = LogStore.queue
        queue.offer(record)
        // Flush in the background once enough records have piled up
        if (queue.size >= 100) {
            // The size is checked after every offer, so while the queue holds 100 or more records
            // each further call launches another flush coroutine.
            LogStore.scope.launch { LogStore.flush() }
        }
    }

    /**
     * Uses the message if there is one, otherwise the simple class name, cut to 300 chars; an
     * IOException without a message yields "IOException".
     */
    fun describeException(e: Exception): String = (e.message ?: e.javaClass.simpleName).take(300)

    /** The event forms that the session and controller code call; each one is [track]. */
    fun event(level: LogLevel, message: String, kv: Array<out Pair<String, String?>>, rateLimit: Boolean) = track(level, message, arrayOf(*kv), rateLimit)
    fun logEvent(level: LogLevel, message: String, kv: Array<out Pair<String, String?>>, rateLimit: Boolean) = track(level, message, arrayOf(*kv), rateLimit)
    /**
     * Each core.EventField is cast to a String key and a String? value; a value of any other type
     * fails with ClassCastException before track runs.
     */
    fun logEvent(level: LogLevel, message: String, kv: Array<out core.EventField>, rateLimit: Boolean) = track(level, message, Array(kv.size) { kv[it].first as String to kv[it].second as String? }, rateLimit)
    /**
     * Needs its own JVM name because the vararg form compiles to the same (LogLevel, String,
     * Pair[], boolean) signature as the Array overload above.
     */
    @JvmName("logEventFields")
    fun logEvent(level: LogLevel, message: String, vararg kv: Pair<String, String?>, isError: Boolean) = track(level, message, arrayOf(*kv))
    fun trackEvent(level: LogLevel, message: String, kv: Array<out Pair<String, String?>>, rateLimit: Boolean) = track(level, message, arrayOf(*kv), rateLimit)
    fun recordEvent(level: LogLevel, message: String, kv: Array<out Pair<String, String?>>, rateLimit: Boolean) = track(level, message, arrayOf(*kv), rateLimit)
    fun reasonOf(e: Throwable): String = (e.message ?: e.javaClass.simpleName).take(300)

    // -- Event tracking --

    fun track(level: LogLevel, message: String, kv: Array<Pair<String, String?>>, rateLimit: Boolean = false) {
        // Starts as the caller's fields and is replaced only when a suppressed count has to be
        // appended.
        var fields = kv
        if (rateLimit) {
            // The key is the message plus name=value for each ALLOWED_TAGS name found with a
            // non-null value, in ALLOWED_TAGS order rather than kv order; if ALLOWED_TAGS held
            // "session" and kv held session=s1, message "load" would give "load|session=s1".
            val keyBuilder = StringBuilder(message)
            for (name in EntryCache.ALLOWED_TAGS) {
                // If a name appears more than once in kv, only its first occurrence counts toward
                // the key.
                val field = kv.firstOrNull { it.first == name }
                if (field != null) {
                    val value = field.second ?: continue
                    keyBuilder.append('|')
                    keyBuilder.append(name)
                    keyBuilder.append('=')
                    keyBuilder.append(value)
                }
            }
            val rateKey = keyBuilder.toString()
            // The limiter's clock is read once, so the whole merge works from a single instant.
            val now = rateLimiter.clock()
            // The holder is passed into WindowMerger and read after compute returns; it is the
            // only way the outcome of the compute call reaches the code below.
            val suppressed = Ref.ObjectRef<Int?>()
            rateLimiter.entries.compute(rateKey, ExportFunction(WindowMerger(now, rateLimiter, suppressed), 0) as java.util.function.BiFunction<String, Pair<Long, Int>?, Pair<Long, Int>?>)
            // No count means the event is being suppressed
            val count = suppressed.element ?: return
            // A positive count travels as a decimal string, so 3 becomes suppressed_count="3";
            // zero adds nothing.
            if (count > 0) {
                fields = arrayOf(*kv, "suppressed_count" to count.toString())
            }
        }
        // The unlocked read is the fast path; the second read under the lock stops an event from
        // being queued after initialize has already drained the list.
        if (!ready) {
            synchronized(pendingEvents) {
                if (!ready) {
                    pendingEvents.add(QueuedEvent(level, message, fields))
                    return
                }
            }
        }
        // Sends fields rather than kv, so any suppressed_count added above goes with the event.
        sendEvent(level, message, *fields)
    }

    fun sendEvent(level: LogLevel, eventName: String, vararg kv: Pair<String, String?>) {
        val common = commonAttributes()
        val timestampFields = buildList {
            val elapsed = SystemClock.elapsedRealtime()
            // Derives wall time from the monotonic clock under the ClockSync lock, so both bases
            // come from one update; with baseElapsed 1000, baseWallTime 50000 and elapsed 6000 the
            // result is 55000.
            val clientTime = synchronized(ClockSync) {
                elapsed - ClockSync.baseElapsed + ClockSync.baseWallTime
            }
            add("timestamp" to clientTime.toString())
            // Reads elapsedRealtime a second time; server_timestamp is added only when
            // toServerTime returns non-null.
            val serverTime = ClockSync.toServerTime(SystemClock.elapsedRealtime())
            if (serverTime != null) {
                add("server_timestamp" to serverTime.toLong().toString())
            }
        }.toTypedArray()

        // mapOf keeps the last value for a duplicate key, so later entries win: a caller field
        // named "timestamp" replaces the computed one, while a caller "app_id" is replaced by
        // commonAttributes.
        val merged = mapOf(
            "level" to level.name.lowercase(),
            *timestampFields,
            *kv,
            *common,
        )
        // The merged map reaches only the local log through info; EventLogger below receives just
        // the caller's kv, without the level field, timestamps or common attributes.
        info("Tracker", "track: $eventName", merged)
        // Any failure in EventLogger is written to logcat and swallowed, so it never reaches the
        // caller; the local record is already queued by then.
        try {
            EventLogger.log(level, eventName, *kv)
        } catch (e: Throwable) {
            Log.w("[AvatarKit] Tracker", "OTel send failed: ${e.message}")
        }
    }

    fun recordMetric(eventName: String, value: Double, properties: Map<String, AttributeValue>) {
        // The value goes first under "value"; a "value" key in properties is added after it, so
        // both pairs reach logOrQueue.
        val kv = buildList<Pair<String, AttributeValue>> {
            add("value" to DoubleValue(value))
            for ((k, v) in properties) add(k to v)
        }.toTypedArray()
        try {
            EventLogger.logOrQueue(LogLevel.ALL, eventName, *kv)
        } catch (e: Throwable) {
            Log.w("[AvatarKit] Tracker", "logMetricDetail failed: ${e.message}")
        }
    }

    /**
     * Same inputs in a different order, but this overload goes to OtelMetrics instead of
     * EventLogger, so the two forms are not interchangeable.
     */
    fun recordMetric(properties: Map<String, AttributeValue>, eventName: String, value: Double) {
        OtelMetrics.recordMetric(properties, eventName, value)
    }

    // -- Initialization --

    fun initialize(context: Context) {
        // 1. Initialize log file store
        val avatarkitDir = File(context.filesDir, "avatarkit/logs")
        // Creates the directory chain on first run and reuses an existing directory with its
        // files.
        if (!avatarkitDir.exists()) { avatarkitDir.mkdirs() }
        LogStore.logDir = avatarkitDir

        // Picks the most recently modified avatarkit_*.jsonl file; other files in the directory
        // are ignored.
        val lastFile = avatarkitDir.listFiles { f -> f.name.startsWith("avatarkit_") && f.name.endsWith(".jsonl") }
            ?.sortedByDescending { it.lastModified() }
            ?.firstOrNull()
        if (lastFile != null) {
            // Counts lines by reading the whole file; the count is stored even when the file is
            // full.
            val lineCount = lastFile.useLines { it.count() }
            LogStore.lineCount = lineCount
            // Keep appending to the newest file while it still has room
            if (lineCount < 1000) {
                LogStore.currentFile = lastFile
                // Appending keeps the existing lines; at 1000 lines or more, currentFile and
                // writer are left as they were.
                LogStore.writer = BufferedWriter(FileWriter(lastFile, true))
            }
        }
        // Cancelling the earlier loop first means a repeated initialize doesn't leave two flush
        // loops running on the same store.
        val previousJob = LogStore.flushJob
        if (previousJob != null) {
            previousJob.cancel()
        }
        LogStore.flushJob = LogStore.scope.launch { LogStore.runFlushLoop() }

        // Set before the device and OTel steps; from here on, enqueue adds identity fields and
        // track sends directly instead of queuing.
        ready = true

        // 2. Collect device attributes once
        if (DeviceInfo.attributes == null) {
            // The map is filled only while DeviceInfo.attributes is null, so later initialize
            // calls skip this block; LinkedHashMap keeps insertion order.
            val attributes = LinkedHashMap<String, AttributeValue>()
            try {
                val packageManager = context.packageManager
                val packageName = context.packageName
                attributes["app_namespace"] = StringValue(packageName)
                // A failure reading package details leaves the app_* keys out but still lets the
                // device fields below be collected.
                try {
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    val versionName = packageInfo.versionName
                    if (versionName != null) {
                        attributes["app_version"] = StringValue(versionName)
                    }
                    // longVersionCode exists from API 28; older releases widen the int versionCode
                    // to Long.
                    val versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode
                    else packageInfo.versionCode.toLong()
                    attributes["app_build"] = LongValue(versionCode)
                    val applicationInfo = packageInfo.applicationInfo
                    if (applicationInfo != null) {
                        attributes["app_name"] = StringValue(packageManager.getApplicationLabel(applicationInfo).toString())
                    }
                } catch (e: Throwable) {
                    // Package details are optional
                }
                attributes["device_manufacturer"] = StringValue(Build.MANUFACTURER)
                val model = Build.MODEL
                attributes["device_model"] = StringValue(model)
                attributes["device_type"] = StringValue("Mobile")
                attributes["os_name"] = StringValue("Android")
                attributes["os_version"] = StringValue(Build.VERSION.RELEASE)
                val displayMetrics = context.resources.displayMetrics
                attributes["screen_width"] = LongValue(displayMetrics.widthPixels.toLong())
                attributes["screen_height"] = LongValue(displayMetrics.heightPixels.toLong())
                attributes["locale"] = StringValue(Locale.getDefault().toLanguageTag())
                attributes["timezone"] = StringValue(TimeZone.getDefault().id)
                val fingerprint = Build.FINGERPRINT
                // A fingerprint starting with "generic" counts as an emulator whatever the model
                // is.
                val isEmulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
                    model.contains("Emulator") || model.contains("Android SDK")
                attributes["is_emulator"] = BooleanValue(isEmulator)
            } catch (e: Throwable) {
                // Keep whatever was collected so far
            }
            // Stored even if collection stopped early or is empty, keeping whatever entries were
            // put before the failure.
            DeviceInfo.attributes = attributes
        }

        // Initialize OTel logs
        if (EventLogger.ready) {
            Log.i("OtelLogger", "Already initialized, skipping")
        } else {
            try {
                OtelEventStore.initialize(context)
                val sdkVersion = AvatarSDK.sdkVersion ?: "1.3.7-beta.1"
                val resourceAttributes = Attributes.builder()
                resourceAttributes.put("service.name", "avatarkit")
                resourceAttributes.put("sdk.version", sdkVersion)
                resourceAttributes.put("sdk.platform", "android")
                resourceAttributes.put("sdk.package", AvatarSDK.sdkPackage)
                resourceAttributes.put("render_sdk_version", "1.3.7-beta.1")
                resourceAttributes.put("app_id", AvatarSDK.appId)
                resourceAttributes.put("region", AvatarSDK.config.region)
                resourceAttributes.put("dsm", AvatarSDK.config.drivingServiceMode.name.lowercase())
                // Resource.merge gives the second resource precedence, so these attributes
                // override same-named default ones.
                val resource = Resource.getDefault().merge(Resource.create(resourceAttributes.build()))
                val exporterBuilder = OtlpHttpLogRecordExporter.builder()
                exporterBuilder.addHeader("User-Agent", "OTel-OTLP-Exporter-Java/1.46.0")
                exporterBuilder.setEndpoint(endpoint("https://telemetry.example/v1/logs"))
                exporterBuilder.addHeader("stream-name", "avatarkit")
                exporterBuilder.setTimeout(TimeUnit.SECONDS.toNanos(10L), TimeUnit.NANOSECONDS)
                val exporter = exporterBuilder.build()
                // The host label stays "_OTHER" unless URI parsing yields a non-null host.
                var host = "_OTHER"
                try {
                    val uriHost = URI("https://telemetry.example/v1/logs").host
                    if (uriHost != null) {
                        host = uriHost
                    }
                } catch (e: Throwable) {
                    // Fall back to the generic host label
                }
                val logExporter = EventLogExporter(ShutdownDelegatingExporter(host, exporter))
                                // Batches are exported every 5 seconds, and each export is allowed
                                // up to 30 seconds.
                                val timeoutNanos = TimeUnit.MILLISECONDS.toNanos(30000L)
                val intervalNanos = TimeUnit.SECONDS.toNanos(5L)
                val processor = BatchLogRecordProcessor.builder(logExporter).setScheduleDelay(intervalNanos, TimeUnit.NANOSECONDS).setExporterTimeout(timeoutNanos, TimeUnit.NANOSECONDS).build()
                EventLogger.provider = SdkLoggerProvider.builder().setResource(resource).addLogRecordProcessor(processor).build()
                // Set only after the provider exists, so a failure in any earlier step leaves
                // EventLogger not ready and the next initialize runs this block again.
                EventLogger.ready = true
                Log.i(
                    "OtelLogger",
                    "Initialized successfully - endpoint: https://telemetry.example/v1/logs, stream: avatarkit"
                )
                // Persisted records are replayed only after ready is true and the provider is set.
                EventLogger.replayPersisted()
                val onClockSynced: () -> Unit = { AvatarInitializer.FLUSH_PENDING_EVENTS() }
                // Run right away if the clock is already synced, otherwise wait for it
                val runNow = synchronized(ClockSync) {
                    if (ClockSync.calibrated) {
                        true
                    } else {
                        ClockSync.pendingCallbacks.add(onClockSynced)
                        false
                    }
                }
                if (runNow) {
                    try {
                        onClockSynced()
                    } catch (e: Throwable) {
                        // Callback failures are ignored
                    }
                }
                // Queued records are flushed only after the clock-sync step has either run the
                // callback or registered it.
                EventLogger.flushQueued()
            } catch (e: Throwable) {
                // Any failure here leaves EventLogger not ready; the metrics setup below still
                // runs.
                Log.w("OtelLogger", "Failed to initialize: ${e.message}")
            }
        }

        // Initialize OTel metrics
        if (OtelMetrics.ready) {
            Log.i("OtelMetrics", "Already initialized, skipping")
        } else {
            try {
                val sdkVersion = AvatarSDK.sdkVersion ?: "1.3.7-beta.1"
                val resourceAttributes = Attributes.builder()
                resourceAttributes.put("service.name", "avatarkit")
                resourceAttributes.put("sdk.version", sdkVersion)
                resourceAttributes.put("sdk.platform", "android")
                resourceAttributes.put("sdk.package", AvatarSDK.sdkPackage)
                resourceAttributes.put("render_sdk_version", "1.3.7-beta.1")
                resourceAttributes.put("app_id", AvatarSDK.appId)
                resourceAttributes.put("region", AvatarSDK.config.region)
                resourceAttributes.put("dsm", AvatarSDK.config.drivingServiceMode.name.lowercase())
                // Reads the device map filled above; each attribute is added only when present
                // with the expected value type.
                val isEmulator = (DeviceInfo.attributes ?: emptyMap())["is_emulator"] as? BooleanValue
                if (isEmulator != null) {
                    resourceAttributes.put(AttributeKey.booleanKey("is_emulator"), isEmulator.value)
                }
                val deviceType = (DeviceInfo.attributes ?: emptyMap())["device_type"] as? StringValue
                if (deviceType != null) {
                    resourceAttributes.put(AttributeKey.stringKey("device_type"), deviceType.value)
                }
                val resource = Resource.getDefault().merge(Resource.create(resourceAttributes.build()))
                val exporterBuilder = OtlpHttpMetricExporter.builder()
                exporterBuilder.addHeader("User-Agent", "OTel-OTLP-Exporter-Java/1.46.0")
                exporterBuilder.setEndpoint(endpoint("https://telemetry.example/v1/metrics"))
                                exporterBuilder.setTimeout(TimeUnit.SECONDS.toNanos(10L), TimeUnit.NANOSECONDS)
                val exporter = exporterBuilder.build()
                var host = "_OTHER"
                try {
                    val uriHost = URI("https://telemetry.example/v1/metrics").host
                    if (uriHost != null) {
                        host = uriHost
                    }
                } catch (e: Throwable) {
                    // Fall back to the generic host label
                }
                val metricExporter = MetricsExporter(host, exporter)
                // 10000 ms, so metrics are read and exported every 10 seconds on a dedicated
                // single-thread scheduler.
                val intervalNanos = TimeUnit.MILLISECONDS.toNanos(10000L)
                val scheduler = Executors.newScheduledThreadPool(1)
                val reader = PeriodicMetricReader.builder(metricExporter).setInterval(intervalNanos, TimeUnit.NANOSECONDS).setExecutor(scheduler).build()
                val providerBuilder = SdkMeterProvider.builder().registerMetricReader(reader)
                val durationSelector = InstrumentSelector.builder().setName("http.client.request.duration").build()
                val durationViewBuilder = View.builder()
                // The HTTP duration instrument gets histogram buckets from durationBoundsMs; each
                // metricDefinitions entry below registers its own bucket list the same way.
                durationViewBuilder.setAggregation(Aggregation.explicitBucketHistogram(OtelMetrics.durationBoundsMs))
                val durationView = durationViewBuilder.build()
                providerBuilder.registerView(durationSelector, durationView)
                for ((name, buckets) in OtelMetrics.metricDefinitions) {
                    // A null name throws NullPointerException with message "name", which the catch
                    // below turns into a warning, leaving metrics not ready.
                    Objects.requireNonNull(name, "name")
                    val selector = InstrumentSelector.builder().setName(name).build()
                    val viewBuilder = View.builder()
                    viewBuilder.setAggregation(Aggregation.explicitBucketHistogram(buckets))
                    val view = viewBuilder.build()
                    providerBuilder.registerView(selector, view)
                }
                OtelMetrics.meterProvider = providerBuilder.setResource(resource).build()
                // As with logs, set last, so a failed setup is attempted again on the next
                // initialize.
                OtelMetrics.ready = true
                Log.i("OtelMetrics", "Initialized successfully - endpoint: https://telemetry.example/v1/metrics")
            } catch (e: Throwable) {
                Log.w("OtelMetrics", "Failed to initialize: ${e.message}")
            }
        }

        // Runs whether or not either OTel block succeeded.
        Telemetry.initialize()

        // Flush any events that arrived before initialization
        synchronized(pendingEvents) {
            // The replay holds the pendingEvents lock, so other threads' track calls wait until
            // the list is cleared; queued events go straight to sendEvent because the rate limiter
            // already passed them in track.
            if (pendingEvents.isNotEmpty()) {
                val count = pendingEvents.size
                val messages = pendingEvents.map { it.message }
                info("Tracker", "flushing $count queued events: $messages")
                for (q in pendingEvents) sendEvent(q.level, q.message, *q.kv)
                pendingEvents.clear()
            }
        }
    }
}
