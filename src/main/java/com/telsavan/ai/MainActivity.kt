package com.telsavan.ai

import app.audio.ImeInsetsStreamHandler
import app.avatar.AvatarKitPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel

/** The app's start: creates every handler and plug-in of the app and registers it with the engine. */
class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        EventChannel(messenger, "com.telsavan/keyboard_insets")
            .setStreamHandler(ImeInsetsStreamHandler(this))
        flutterEngine.plugins.add(AvatarKitPlugin())
    }

    companion object {
        /** Read by the reply tasks (ResultReplyTask, MethodResultTask); nothing in the app sets it yet. */
        @JvmField var adjustInitialized = false
    }
}
