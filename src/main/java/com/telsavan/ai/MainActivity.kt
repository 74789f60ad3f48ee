package com.telsavan.ai

import app.audio.ImeInsetsStreamHandler
import app.avatar.AvatarKitPlugin
import app.imagecompress.CompressTask
import app.imagecompress.PendingCall
import app.imagecompress.PendingResult
import audio.recorder.RecorderPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

/** The app's start: creates every handler and plug-in of the app and registers it with the engine. */
class MainActivity : FlutterActivity() {
    /** Whether the keep-screen-on flag is set (app.audio.MethodResultTask kind 0). */
    @JvmField
    var legacyFlag = false

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        EventChannel(messenger, "com.telsavan/keyboard_insets")
            .setStreamHandler(ImeInsetsStreamHandler(this))
        flutterEngine.plugins.add(AvatarKitPlugin())
        flutterEngine.plugins.add(RecorderPlugin())
        // Image compression: mode 0 answers the bytes, mode 1 writes the file; on the compression pool.
        MethodChannel(messenger, "com.telsavan/image_compress").setMethodCallHandler { call, result ->
            when (call.method) {
                "compressToBytes" -> PendingResult.executor.execute(CompressTask(PendingCall(call, result), applicationContext, 0))
                "compressToFile" -> PendingResult.executor.execute(CompressTask(PendingCall(call, result), applicationContext, 1))
                else -> result.notImplemented()
            }
        }
        MethodChannel(messenger, "com.telsavan/payment").setMethodCallHandler(PaymentChannel(this))
    }

    companion object {
        /** Whether the attribution SDK was started; read by app.audio.MethodResultTask kind 0 and ResultReplyTask. */
        @JvmField
        var adjustInitialized = false
    }
}
