/*
 * Holds the SDK's process-wide state and runs startup, region-based host selection and the device
 * capability check. initialize first rejects a blank appId, posting one best-effort error log
 * record before it throws. After that, a lock-guarded state machine lets only the caller that
 * moves the state out of UNINITIALIZED run the startup steps, while later callers log and return.
 * Startup stores the application context and a config copy, then starts telemetry, lifecycle
 * tracking, the native log level, manager setup and a native-version job, resetting the state and
 * rethrowing if any step throws. checkDeviceSupport applies hard filters first, then the SoC map,
 * and only then falls back to the benchmark cached by resolveBenchmark.
 */
package app.avatar

import ai.vallavex.avatarkit.avatar.AvatarCore
import ai.vallavex.avatarkit.vulkan.VulkanCore
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import avatar.AvatarManager
import cache.ResultCache
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * AvatarSDK entry point: initialization, region resolution and device support checks.
 */
object AvatarSDK {

    @Volatile internal var benchmarkResult: DeviceScore? = null

    /**
     * Assigned the application context inside initialize; reading it earlier throws
     * UninitializedPropertyAccessException, which appContext avoids.
     */
    lateinit var context: Context

    /**
     * Checks the lateinit flag so that code running before initialize gets null instead of an
     * exception.
     */
    val appContext: Context? get() = if (::context.isInitialized) context else null

    /**
     * Replaced wholesale by initialize and updateRegion, never mutated in place; getApiHost reads
     * it unchecked, so it throws if called before initialize.
     */
    lateinit var config: Configuration

    @Volatile var lastPair: Pair<Long, Long>? = null

    @Volatile var launchFlag: Boolean = false

    /** Overrides the reported SDK version when set. */
    var sdkVersion: String? = null

    /**
     * Guards every read-modify-write of initState, so two threads can never both see UNINITIALIZED
     * and proceed.
     */
    private val stateLock = Any()
    @Volatile private var initState = InitState.UNINITIALIZED
    internal var appId: String = ""

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and lazy defers creating
     * the scope until the first launch.
     */
    val appScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /** The shared native core, built from the template bundle on first use. */
    val avatarCore: AvatarCore by lazy(AvatarInitializer.CREATE_AVATAR)

    /** The driving socket's X-Session-Key: the token the host set. */
    val sessionKey: String get() = sessionToken

    /**
     * Stays empty until the host assigns it; sessionKey reads it on every access, so later
     * assignments are visible at once.
     */
    var sessionToken: String = ""
    var userId: String = ""

    /**
     * Sent as the sdk.package resource attribute in the failure report.
     */
    var sdkPackage: String = "vendor-android-sdk"

    // Minimum benchmark score to qualify as "supported"
    private const val REQUIRED_MIN_SCORE = 40

    /**
     * Initialize the AvatarSDK. Call it only once, before using the SDK.
     *
     * @param context Android context (application context is used internally)
     * @param appId   Application identifier
     * @param configuration SDK runtime config (region, driving service mode, etc.)
     */
    fun initialize(context: Context, appId: String, configuration: Configuration) {
        // isBlank also rejects whitespace-only ids such as "  ", not just the empty string.
        if (appId.isBlank()) {
            val appCtx = context.applicationContext
            val region = configuration.region
            val serviceMode = configuration.drivingServiceMode.name.lowercase(Locale.ROOT)
            // Best-effort report of the failed initialization before throwing
            try {
                // An explicit sdkVersion override wins over the built-in default.
                val version = sdkVersion ?: "1.3.7-beta.1"
                // Converts milliseconds to nanoseconds for the record, e.g. 1,500 ms becomes
                // 1,500,000,000 ns; current epoch values stay well inside Long range.
                val timeUnixNano = System.currentTimeMillis() * 1000000L
                val resourceAttributes = JSONArray()
                resourceAttributes.put(stringAttribute("service.name", "avatarkit"))
                resourceAttributes.put(stringAttribute("sdk.version", version))
                resourceAttributes.put(stringAttribute("sdk.platform", "android"))
                resourceAttributes.put(stringAttribute("sdk.package", sdkPackage))
                // Sent empty on purpose, because this path runs only when the given id is blank.
                resourceAttributes.put(stringAttribute("app_id", ""))
                resourceAttributes.put(stringAttribute("region", region))
                resourceAttributes.put(stringAttribute("dsm", serviceMode))
                val attributes = JSONArray()
                attributes.put(stringAttribute("event.name", "sdk_init_failed"))
                attributes.put(stringAttribute("error.type", "missing_app_id"))
                attributes.put(stringAttribute("error.message",
                    "Failed to initialize AvatarSDK: appId is required. Get your appId at https://app.vendor.example/"))
                attributes.put(stringAttribute("client_id", ClientIdProvider.clientIdInstance.getId()))
                // App and device details are extras: a failure here stops adding further
                // attributes, but the record is still sent.
                try {
                    val packageManager = appCtx.packageManager
                    val packageName = appCtx.packageName
                    attributes.put(stringAttribute("app_namespace", packageName))
                    // A package lookup failure skips only app version, build and name; device,
                    // screen, locale and emulator fields are still added.
                    try {
                        val packageInfo = packageManager.getPackageInfo(packageName, 0)
                        val versionName = packageInfo.versionName
                        if (versionName != null) {
                            attributes.put(stringAttribute("app_version", versionName))
                        }
                        // longVersionCode exists from API 28; older releases only have the int
                        // versionCode, widened to Long.
                        attributes.put(intAttribute("app_build",
                            if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode
                            else packageInfo.versionCode.toLong(),
                        ))
                        val applicationInfo = packageInfo.applicationInfo
                        if (applicationInfo != null) {
                            attributes.put(stringAttribute("app_name",
                                packageManager.getApplicationLabel(applicationInfo).toString()))
                        }
                    } catch (_: Throwable) {}
                    val model = Build.MODEL
                    attributes.put(stringAttribute("device_manufacturer", Build.MANUFACTURER))
                    attributes.put(stringAttribute("device_model", model))
                    attributes.put(stringAttribute("device_type", "Mobile"))
                    attributes.put(stringAttribute("os_name", "Android"))
                    attributes.put(stringAttribute("os_version", Build.VERSION.RELEASE))
                    val displayMetrics = appCtx.resources.displayMetrics
                    attributes.put(intAttribute("screen_width", displayMetrics.widthPixels.toLong()))
                    attributes.put(intAttribute("screen_height", displayMetrics.heightPixels.toLong()))
                    attributes.put(stringAttribute("locale", Locale.getDefault().toLanguageTag()))
                    attributes.put(stringAttribute("timezone", TimeZone.getDefault().id))
                    val fingerprint = Build.FINGERPRINT
                    // Heuristic: a "generic" fingerprint prefix, an "emulator" fingerprint marker,
                    // or emulator names in the model string mark the device as emulated.
                    val isEmulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
                        model.contains("Emulator") || model.contains("Android SDK")
                    // Built by hand because the value is a boolean, which the string and int
                    // helpers don't produce.
                    attributes.put(JSONObject().put("key", "is_emulator")
                        .put("value", JSONObject().put("boolValue", isEmulator)))
                } catch (_: Throwable) {}
                // Nests the attributes in OpenTelemetry's JSON log layout: resource attributes, a
                // named scope, and one ERROR record whose severityNumber pairs with severityText.
                val payload = JSONObject().put("resourceLogs",
                    JSONArray().put(JSONObject().put("resource", JSONObject().put("attributes", resourceAttributes))
                        .put("scopeLogs",
                            JSONArray().put(JSONObject().put("scope", JSONObject().put("name", "vendor-avatarkit"))
                                .put("logRecords",
                                    JSONArray().put(JSONObject().put("timeUnixNano", timeUnixNano.toString())
                                        .put("severityNumber", 17)
                                        .put("severityText", "ERROR")
                                        .put("body", JSONObject().put("stringValue", "sdk_init_failed"))
                                        .put("attributes", attributes)))))))
                // A fresh client whose callTimeout bounds the whole call to three seconds,
                // including connect, send and read.
                val client = OkHttpClient.Builder()
                    .callTimeout(3, TimeUnit.SECONDS)
                    .build()
                // The stream-name header and JSON body go with the POST; any failure while
                // building or sending falls into the outer catch.
                val request = Request.Builder()
                    .url(endpoint("https://t.vendor-cn.example/v1/logs"))
                    .header("stream-name", "avatarkit")
                    .post(payload.toString().toRequestBody("application/json".toMediaType()))
                    .build()
                // execute is synchronous, so the calling thread can wait up to the timeout before
                // the exception below is thrown; the response is closed only to free the
                // connection.
                client.newCall(request).execute().close()
            } catch (_: Throwable) {}
            // Thrown whether or not the report was delivered.
            throw IllegalArgumentException(
                "Failed to initialize AvatarSDK: appId is required. Get your appId at https://app.vendor.example/"
            )
        }

        // The block returns the state seen before any change; only UNINITIALIZED is moved forward,
        // so a second concurrent call sees INITIALIZING.
        val currentState = synchronized(stateLock) {
            val state = initState
            when (state) {
                InitState.UNINITIALIZED -> {
                    initState = InitState.INITIALIZING
                }
                InitState.INITIALIZING -> {
                    Log.w("SDK", "AvatarSDK initialization already in progress, skip duplicate initialize call.")
                }
                InitState.INITIALIZED -> {
                    Log.w("SDK", "AvatarSDK already initialized. Call initialize() only once.")
                }
            }
            state
        }

        // Tracked for every call, duplicates included, before the early return below filters them
        // out.
        AvatarTracker.track(LogLevel.ALL, "sdk_init_start", arrayOf(
            "init_state" to currentState.name.lowercase(),
            "already_initialized" to (currentState == InitState.INITIALIZED).toString(),
        ), false)

        // Only the caller that moved the state out of UNINITIALIZED proceeds
        if (currentState != InitState.UNINITIALIZED) return

        // Shared by the startup telemetry and the failure trace, so both measure from the same
        // instant.
        val appStartupStartTs = System.currentTimeMillis()

        try {
            // Clear result cache on re-init
            ResultCache.entries.clear()

            // Storing the application context rather than an Activity keeps the singleton from
            // holding a short-lived component.
            this.context = context.applicationContext
            this.appId = appId

            // Keep a snapshot of extraParams so later changes to the caller's map don't reach config
            config = configuration.copy(extraParams = configuration.extraParams.toMap())

            // Start telemetry in the background
            val region = configuration.region
            val startupContext = context.applicationContext
            // Runs on its own new scope rather than appScope, so it is tied to neither appScope
            // nor the caller's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                startTelemetry(startupContext, appId, region, appStartupStartTs)
            }

            // Only register once across re-inits to avoid accumulating callbacks
            this.context.applicationContext.let { appCtx ->
                if (appCtx is Application) {
                    // ClockSync is both the lock and the flag holder; pending stays true once set,
                    // so the tracker is registered at most once per process, even across retries
                    // after a failed init.
                    val shouldRegister = synchronized(ClockSync) {
                        if (ClockSync.pending) false else {
                            ClockSync.pending = true
                            true
                        }
                    }
                    if (shouldRegister) {
                        appCtx.registerActivityLifecycleCallbacks(ForegroundTracker())
                    }
                }
            }

            // Apply log level to native engine and all SDK tracking
            AvatarTracker.minLevel = configuration.logLevel
            // Skips the native call when the library failed to load, so tracking still works on
            // the Kotlin side.
            if (!AvatarCore.nativeLoaded) {
                AvatarTracker.warn("SDK", "Skip nativeSetLogLevel: native library not loaded")
            } else {
                // Higher numbers are more verbose: ALL maps to 3 and ERROR to 0.
                val nativeLevel = when (configuration.logLevel) {
                    LogLevel.ALL -> 3
                    LogLevel.INFO -> 2
                    LogLevel.WARNING -> 1
                    LogLevel.ERROR -> 0
                }
                AvatarCore.nativeSetLogLevel(nativeLevel)
            }

            // Receives the caller's original context parameter, not the stored application
            // context.
            GlobalScope.launch(Dispatchers.Default) {
                AvatarManager.initialize(context)
            }
            // Reads the native core's version; its start and end times become the load_template span.
            @Suppress("UNCHECKED_CAST")
            appScope.launch(block = NativeInitializer(2, null) as suspend CoroutineScope.() -> Unit)

            // The region logged is the requested one; updateRegion may later replace it in config.
            AvatarTracker.track(LogLevel.ALL, "sdk_initialized", arrayOf("requested_region" to region), false)

            // Flush telemetry on background thread
            CoroutineScope(Dispatchers.Default).launch { TelemetryFlushLambda.flushTelemetry() }

            // Only mark SDK as ready after all init steps succeeded
            synchronized(stateLock) {
                // Set once the background jobs have been launched, not once they finish; their
                // later failures don't change this state.
                initState = InitState.INITIALIZED
            }
        } catch (e: Exception) {
            // Reset state so caller can retry
            synchronized(stateLock) {
                // Restoring UNINITIALIZED lets a later initialize call pass the state check again.
                initState = InitState.UNINITIALIZED
            }
            AvatarTracker.track(LogLevel.ERROR, "sdk_startup", arrayOf(
                "reason" to (e.message ?: e.javaClass.simpleName),
            ), false)
            // Record a failed startup sample
            try {
                val region = configuration.region
                // The trace starts at the original startup timestamp, so the recorded sample spans
                // the whole failed attempt.
                val trace = Telemetry.startInitTrace(
                    mapOf("requested_region" to region),
                    appStartupStartTs,
                )
                trace.recordSample(
                    success = false,
                    timestampMs = System.currentTimeMillis(),
                    attrs = mapOf(
                        "error" to (e.message ?: e.javaClass.simpleName),
                    ),
                )
            } catch (_: Throwable) {}
            // Rethrows the original exception after recording; failures while recording are
            // swallowed so they can't mask it.
            throw e
        }
    }

    /**
     * No-op before initialize or when the region is unchanged, so repeated resolutions don't log
     * or copy config.
     */
    internal fun updateRegion(resolved: String) {
        if (!::config.isInitialized || config.region == resolved) return
        config = config.copy(region = resolved)
        AvatarTracker.info("SDK", "resolved region → $resolved")
    }

    /** Public API host for the current region. */
    fun getApiHost(): String {
        // Throws if config was never set, because it reads the lateinit field directly.
        val region = config.region
        // A region such as "cn-north" picks the alternate domain, giving "api.cn-north." plus that
        // domain; any other region uses the default domain.
        val tld = if (region.startsWith("cn-")) "vendor-cn.example" else "vendor.example"
        return "api.$region.$tld"
    }

    /** Returns cached benchmark result, or runs it now (suspends caller). */
    internal suspend fun resolveBenchmark(): DeviceScore {
        // Fast path: once a score is stored, it is returned without running the benchmark again.
        benchmarkResult?.let { return it }
        return coroutineScope {
            // coroutineScope ties the benchmark work to the caller, so cancelling the caller
            // cancels it; an exception skips the also block and leaves the cache empty for a
            // retry.
            ParallelAwaitJob()
        }.also {
            benchmarkResult = it
        }
    }

    /** Pre-warm the benchmark, ignoring failures. */
    internal suspend fun prepareBenchmark() {
        // Suspends the caller until the benchmark completes or fails; any failure is dropped, so a
        // later resolveBenchmark retries.
        if (benchmarkResult == null) {
            try { resolveBenchmark() } catch (_: Throwable) {}
        }
    }

    // ── Device support check ──────────────────────────────────────────────────────

    /**
     * Check if this device supports LAM rendering.
     */
    suspend fun checkDeviceSupport(): Boolean {
        // Build.SOC_MODEL only exists from API 31; on older releases the lookup throws and the
        // catch falls back to Build.HARDWARE, lower-cased to match the map keys.
        val socModel = try { Build.SOC_MODEL.lowercase() } catch (_: Throwable) { Build.HARDWARE.lowercase() }
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"

        // Probe Vulkan; the probe is always cleaned up
        var vkOk = false
        // Declared outside the try so the catch can still clean up a probe whose initialize threw.
        var probe: VulkanCore? = null
        try {
            // cleanup runs on both paths, and its own errors are swallowed so they can't change
            // vkOk.
            probe = VulkanCore()
            vkOk = probe.initialize()
            try { probe.cleanup() } catch (_: Throwable) {}
        } catch (_: Throwable) {
            try { probe?.cleanup() } catch (_: Throwable) {}
            vkOk = false
        }

        // 1. Hard filter: Vulkan and device model deny list
        val vk = vkOk
        // Order matters: a failed Vulkan probe is reported as render_capability even when the
        // model is also on the deny list.
        val hardReason = when {
            !vk -> "render_capability"
            // Matches Build.MODEL exactly and case-sensitively against the set below.
            deniedDeviceModels.contains(Build.MODEL) -> "device_model_deny"
            else -> null
        }
        if (hardReason != null) {
            AvatarTracker.track(LogLevel.ALL, "device_support_check", arrayOf(
                "device_model" to deviceModel,
                "soc" to socModel,
                "supported" to "false",
                "source" to hardReason,
                "vulkan" to vkOk.toString(),
            ))
            return false
        }

        // 2. Whitelist: recognized SoC → supported
        if (socSupportMap.containsKey(socModel)) {
            // containsKey ensures a value exists; every entry in the map is true, so in practice
            // this branch returns true.
            val supported = socSupportMap[socModel]!!
            AvatarTracker.track(LogLevel.ALL, "device_support_check", arrayOf(
                "device_model" to deviceModel,
                "soc" to socModel,
                "supported" to supported.toString(),
                "source" to "soc_list",
                "vulkan" to vkOk.toString(),
            ))
            return supported
        }

        // 3. Benchmark fallback: unknown device
        val score = resolveBenchmark()
        // The threshold is inclusive: a cpuScore of 40 passes and 39 fails; gpuScore is only
        // logged.
        val supported = score.cpuScore >= REQUIRED_MIN_SCORE
        AvatarTracker.track(LogLevel.ALL, "device_support_check", arrayOf(
            "device_model" to deviceModel,
            "soc" to socModel,
            "supported" to supported.toString(),
            "source" to "benchmark",
            "vulkan" to vkOk.toString(),
            "cpu_score" to score.cpuScore.toString(),
            "gpu_score" to score.gpuScore.toString(),
        ))
        return supported
    }

    // ── whitelist ─────────────────────────────────────────────────────────────────

    internal val socSupportMap = mapOf(
        "sun"       to true, "sm8750"    to true, "pineapple" to true, "sm8650"    to true,
        "sm8635"    to true, "kalama"    to true, "sm8550"    to true, "palima"    to true,
        "sm8475"    to true, "taro"      to true, "waipio"    to true, "sm8450"    to true,
        "lahaina"   to true, "sm8350"    to true, "kona"      to true, "sm8250"    to true,
        "msmnile"   to true, "sm8150"    to true, "sm7675"    to true, "crow"      to true,
        "sm7550"    to true, "ukee"      to true,
        "sm7475"    to true, "parrot"    to true, "sm7435"    to true, "diwali"    to true,
        "sm7450"    to true, "yupik"     to true, "sm7325"    to true, "sm7350"    to true,
        "lito"      to true, "sm7225"    to true, "sm7250"    to true,
        "mt6991"    to true, "mt6989"    to true, "mt6985"    to true, "mt6983"    to true,
        "mt6896"    to true, "mt6895"    to true, "mt6893"    to true, "mt6891"    to true,
        "mt6889"    to true, "mt6885"    to true, "mt6886"    to true, "mt6877"    to true,
        "mt6878"    to true,
        "laguna"    to true, "zumapro"   to true, "zuma"   to true, "cloudripper"   to true, "gs101" to true,
        "slider"    to true, "whitechapel" to true,
        "s5e9945"   to true, "s5e9925"   to true, "s5e9840"   to true,
        "s5e9830"   to true, "s5e8845"   to true, "s5e8835"   to true, "s5e8825"   to true,
    )

    /**
     * Model identifiers compared verbatim with Build.MODEL; a match fails the device before the
     * SoC map or benchmark is consulted.
     */
    internal val deniedDeviceModels: Set<String> = setOf(
        "ALN-AL80", "ALN-AL00", "ALN-AL10", "LEM-AL00",
        "NCO-AL00", "WDY-LX2", "ALT-NX1", "CLK-LX2", "JDY-LX2", "NTH-AN00",
        "SM-T220", "SM-T500",
        "SM-A217F", "SM-A042F", "SM-A125F", "SM-A055M", "SM-P615",
        "25040RP0AG", "22011119TI",
        "M2003J15SC", "2409BRN2CC", "M2007J1SC",
        "XIG03", "23054RA19C", "2201116TG",
        "V2312A", "V2353A", "V2249", "CPH2579",
        "PERM10", "PGAM10", "PFEM10",
        "NE2210", "RMX3841",
        "Lenovo TB-J606F",
        "Dream_tablet_Overlook",
    )

    /**
     * 1440 minutes equals 24 hours.
     */
    @Volatile var cacheTtlMinutes: Int = 1440
}
