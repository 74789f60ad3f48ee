/*
 * Hosts one avatar for Flutter. Construction builds the AvatarView, a ConversationController on
 * its own Default-dispatcher scope and the per-view channels. The init block then wires every
 * controller callback to one StateEventForwarder, feeds playback latencies into frame statistics
 * and registers the handlers. Async Dart calls run on the main-thread scope and answer through
 * their result. Events reach Dart through eventSink, which is set only while Dart listens.
 */
package app.avatar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import metrics.FrameSample
import java.util.concurrent.Executor

/**
 * The platform view of the type `com.telsavan/avatar_view`: an [AvatarView] over a
 * [ConversationController], reached through the per-view method channel
 * `com.telsavan/avatar_view_<viewId>` and event channel `com.telsavan/avatar_view_<viewId>/events`.
 * Events go out as `{type, value}` maps through [StateEventForwarder] and the emitters.
 */
internal class AvatarPlatformView(
    context: Context,
    asset: AvatarAsset2,
    audioConfig: AudioConfig,
    viewId: Int,
    messenger: BinaryMessenger,
) : PlatformView, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Events and replies run on the main thread, as Flutter takes them. */
    val scope = CoroutineScope(SupervisorJob() + Executor { mainHandler.post(it) }.asCoroutineDispatcher())

    /**
     * Set by onListen and cleared by onCancel; JvmField makes it a plain field for Java code.
     */
    @JvmField
    var eventSink: EventChannel.EventSink? = null
    var lastFrameEventTime = 0L

    /**
     * The view id makes the names unique, e.g. id 3 gives avatar_view_3 and avatar_view_3/events,
     * so several views never share channels.
     */
    private val methodChannel = MethodChannel(messenger, "com.telsavan/avatar_view_$viewId")
    private val eventChannel = EventChannel(messenger, "com.telsavan/avatar_view_$viewId/events")
    private val avatarView = AvatarView(context)

    /** The controller's own scope: release cancels and joins it, so it is not the main-thread scope above. */
    private val controllerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val messageFactory = ConversationController(context, asset, controllerScope, audioConfig)

    fun controller(): ConversationController = messageFactory

    /**
     * Callbacks are wired before the handlers are registered, so no Dart call or listener reaches
     * a half-wired view.
     */
    init {
        // One forwarder serves as the state, error, fallback, playback, event, starvation and
        // stats callback.
        val forwarder = StateEventForwarder(this)
        messageFactory.onStateChanged = forwarder
        messageFactory.onError = forwarder
        messageFactory.onFallbackRequested = forwarder
        messageFactory.onPlaybackEvent = forwarder
        messageFactory.onEvent = forwarder
        messageFactory.playbackController.starvationListener = { stalled -> forwarder(stalled) }
        messageFactory.playbackController.renderView = avatarView
        avatarView.controller = messageFactory
        // Each rendered frame goes into the frame statistics, whose snapshots become onFrameRateInfo.
        messageFactory.statusListener = avatarView
        messageFactory.stallTracker.enabled = true
        messageFactory.stallTracker.onStats = forwarder
        val frameStats = FrameStatsListener(messageFactory, 0)
        // Each latency becomes a FrameSample whose first value is endMs minus processingMs; endMs
        // 1000 with processingMs 40 gives 960, 1000, 40.0 and renderMs.
        messageFactory.playbackController.frameListener = { latency ->
            frameStats(FrameSample(latency.endMs - latency.processingMs, latency.endMs, latency.processingMs.toFloat(), latency.renderMs))
        }
        // The first-rendering event is sent from the main-thread scope.
        avatarView.onFirstRendering = { scope.launch { FirstRenderingEvent(this@AvatarPlatformView, null).invokeSuspend(Unit) } }
        methodChannel.setMethodCallHandler(this)
        eventChannel.setStreamHandler(this)
    }

    override fun getView(): View = avatarView

    /**
     * The handlers are removed first, so no call or listener arrives during teardown. Cancelling
     * scope last stops any coroutines still running on it.
     */
    override fun dispose() {
        methodChannel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
        avatarView.dispose("platform_view")
        scope.cancel()
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Audio and end are read for every method, defaulting to an empty array and false, though
        // only send and yieldAudioData use them.
        val audio = call.argument<ByteArray>("audio") ?: ByteArray(0)
        val end = call.argument<Boolean>("end") ?: false
        when (call.method) {
            "send" -> launch(result) { SendBytesResultJob(result, this, audio, end).run() }
            "yieldAudioData" -> launch(result) { yieldAudioResult(result, this, audio, end) }
            "interrupt" -> { messageFactory.interrupt(); result.success(null) }
            "close" -> { messageFactory.close(); result.success(null) }
            "dispose" -> { avatarView.dispose("dart"); result.success(null) }
            else -> result.notImplemented()
        }
    }

    /**
     * Works like the plug-in's launch but uses the main-thread scope, so the job starts on the
     * main thread and its error reply goes out there.
     */
    private fun launch(result: MethodChannel.Result, job: suspend () -> Unit) {
        scope.launch {
            try {
                job()
            } catch (e: Exception) {
                result.error("OPERATION_FAILED", e.message ?: e.javaClass.simpleName, null)
            }
        }
    }
}
