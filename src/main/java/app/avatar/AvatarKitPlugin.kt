package app.avatar

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The AvatarKit plug-in: the Dart side reaches the SDK through the channel `com.telsavan/avatar_kit`;
 * avatar download progress goes out on the event channel `com.telsavan/avatar_kit/download_progress`.
 */
class AvatarKitPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var context: Context
    private var channel: MethodChannel? = null
    private var progressChannel: EventChannel? = null
    private var progressSink: EventChannel.EventSink? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "com.telsavan/avatar_kit").also { it.setMethodCallHandler(this) }
        progressChannel = EventChannel(binding.binaryMessenger, "com.telsavan/avatar_kit/download_progress").also {
            it.setStreamHandler(object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink) { progressSink = events }
                override fun onCancel(arguments: Any?) { progressSink = null }
            })
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        progressChannel?.setStreamHandler(null)
        progressChannel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val reply = MainThreadResult(result)
        when (call.method) {
            "initialize" -> launch(reply) {
                AvatarSDK.initialize(context, call.argument<String>("appId") ?: "", Configuration(
                    region = call.argument<String>("region") ?: "auto",
                    drivingServiceMode = DrivingServiceMode.valueOf(call.argument<String>("drivingServiceMode")?.uppercase() ?: "DIRECT"),
                    logLevel = LogLevel.valueOf(call.argument<String>("logLevel")?.uppercase() ?: "WARNING"),
                    renderQuality = RenderQuality.valueOf(call.argument<String>("renderQuality")?.uppercase() ?: "ULTRA"),
                    extraParams = call.argument<Map<String, Any>>("extraParams") ?: emptyMap(),
                ))
                reply.success(null)
            }
            "checkDeviceSupport" -> launch(reply) { ResultCoroutine(reply).run() }
            "getPerformanceScore" -> launch(reply) { PerformanceScoreCall(reply).run() }
            "fetchAvatar" -> launch(reply) {
                StreamCall(call.argument<String>("id") ?: "", call.argument<Boolean>("forceRefresh") ?: false, reply, MainThreadSink()).run()
            }
            "getCacheSize" -> launch(reply) { GetLongResultJob(reply).run() }
            "getAvatarCacheSize" -> launch(reply) { GetTimestampResultJob(call.argument<String>("id") ?: "", reply).run() }
            "clearAvatar" -> launch(reply) { ReleaseCall(call.argument<String>("id") ?: "", reply).run() }
            "clearAll" -> scope.launch(block = runMethodResult(reply))
            else -> result.notImplemented()
        }
    }

    private fun launch(reply: MethodChannel.Result, job: suspend () -> Unit) {
        scope.launch {
            try {
                job()
            } catch (e: Exception) {
                reply.error("OPERATION_FAILED", e.message ?: e.javaClass.simpleName, null)
            }
        }
    }

    /** Flutter takes replies on the platform (main) thread only. */
    private class MainThreadResult(private val result: MethodChannel.Result) : MethodChannel.Result {
        private val main = Handler(Looper.getMainLooper())
        override fun success(value: Any?) { main.post { result.success(value) } }
        override fun error(code: String, message: String?, details: Any?) { main.post { result.error(code, message, details) } }
        override fun notImplemented() { main.post { result.notImplemented() } }
    }

    /** Progress events go, on the main thread, to whoever listens to the progress channel then. */
    private inner class MainThreadSink : EventChannel.EventSink {
        private val main = Handler(Looper.getMainLooper())
        override fun success(event: Any?) { main.post { progressSink?.success(event) } }
        override fun error(code: String, message: String?, details: Any?) { main.post { progressSink?.error(code, message, details) } }
        override fun endOfStream() { main.post { progressSink?.endOfStream() } }
    }
}
