/*
 * Sets up the app's native side when the engine is configured: it attaches the avatar and recorder
 * plug-ins and binds each Dart channel to its handler. Voice-call routing keeps state across
 * calls: enter saves the audio mode and speakerphone while none is saved, switches to
 * communication mode and picks a headset. Exit clears the device and restores the saved route
 * through VoiceCallAudioCallback. Bluetooth SCO changes finish through a ScoRequest, completed by
 * the SCO broadcast or a 2000 ms timeout. Permission and document-picker results reach this
 * activity and complete the requests that the location and file handlers left pending.
 */
package com.telsavan.ai

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import app.audio.BackgroundTask
import app.audio.DeviceInfoTask
import app.audio.FileChannelHandler
import app.audio.InitFlag
import app.audio.InitManager
import app.audio.InitState
import app.audio.LaunchAction
import app.audio.ImeInsetsStreamHandler
import app.audio.LocationHandler
import app.audio.MethodResultTask
import app.audio.RecordingAudioRouter
import app.audio.ScoState
import app.audio.SensorStreamHandler
import app.audio.TracerouteTask
import app.audio.VoiceCallAudioCallback
import app.audio.VoiceCallAudioState
import app.avatar.AvatarKitPlugin
import app.bridge.MultiHandler
import app.dispatch.DispatchTask
import app.imagecompress.CompressTask
import app.imagecompress.PendingCall
import app.imagecompress.PendingResult
import app.sco.ScoRequest
import audio.recorder.RecorderPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.FileInputStream

/** The app's start: creates every handler and plug-in of the app and registers it with the engine. */
class MainActivity : FlutterActivity() {
    /** Whether the keep-screen-on flag is set (app.audio.MethodResultTask kind 0). */
    @JvmField
    var legacyFlag = false
    /**
     * Kept so onRequestPermissionsResult can resume the location request that waited for the
     * dialog; null until the engine is configured.
     */
    private var locationHandler: LocationHandler? = null
    /**
     * Kept so onActivityResult can answer the save or pick that the file handler left waiting.
     */
    private var fileHandler: FileChannelHandler? = null

    /** The device/GPU info map, built by the first getDeviceInfo (app.audio.DeviceInfoTask kind 0). */
    var cachedGpuInfo: Map<String, Any>? = null

    /** Voice-call route: a route change waits for its answer (VoiceCallAudioCallback), and the route saved on enter. */
    @JvmField
    var audioSwitchPending = false
    /**
     * Set by enter only while null, so a second enter keeps the route from before the first. While
     * it is null, exit answers not_active and changes nothing.
     */
    @JvmField
    var savedAudioState: VoiceCallAudioState? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Every channel below uses this messenger, and each channel name must match the one used
        // on the Dart side.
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
        locationHandler = LocationHandler(this, flutterEngine)
        fileHandler = FileChannelHandler(this, flutterEngine)
        // One SensorStreamHandler serves both the method channel (through MultiHandler, kind 8)
        // and the event stream, so calls and events share its state.
        val sensors = SensorStreamHandler(this)
        MethodChannel(messenger, "com.telsavan/h5_sensors").setMethodCallHandler(MultiHandler(sensors, 8))
        EventChannel(messenger, "com.telsavan/h5_sensors/stream").setStreamHandler(sensors)
        MethodChannel(messenger, "com.telsavan/device_info").setMethodCallHandler { call, result ->
            if (call.method == "getDeviceInfo") DeviceInfoTask(0, this, result).invoke() else result.notImplemented()
        }
        // Each traceroute runs on a new thread named "traceroute", keeping its probes off the main
        // thread; maxHops defaults to 30 and timeoutMs to 1000.
        MethodChannel(messenger, "com.telsavan/traceroute").setMethodCallHandler { call, result ->
            val host = call.argument<String>("host")
            when {
                call.method != "traceroute" -> result.notImplemented()
                // A null, empty or whitespace-only host is rejected before any thread starts.
                host.isNullOrBlank() -> result.error("invalid_args", "traceroute requires a host.", null)
                else -> Thread(TracerouteTask(this, host, call.argument<Int>("maxHops") ?: 30,
                    call.argument<Int>("timeoutMs") ?: 1000, result)::invoke, "traceroute").start()
            }
        }
        // One router per engine configuration serves every restoreRecordingRoute call;
        // forceRefresh counts only when it is exactly true.
        val recordingRouter = RecordingAudioRouter(getSystemService(AudioManager::class.java)!!)
        MethodChannel(messenger, "com.telsavan/voice_call_audio").setMethodCallHandler { call, result ->
            when (call.method) {
                "enter" -> enterVoiceCallAudio(result)
                "exit" -> exitVoiceCallAudio(result)
                "restoreRecordingRoute" -> recordingRouter.restoreRecordingRoute(call.argument<Boolean>("forceRefresh") == true, result)
                else -> result.notImplemented()
            }
        }
        // init may answer later, once initialization settles; restart invokes LaunchAction kind 1
        // and answers null at once.
        MethodChannel(messenger, "com.telsavan/launch_report").setMethodCallHandler { call, result ->
            when (call.method) {
                "init" -> reportLaunch(result)
                "restart" -> LaunchAction(this, 1).invoke().also { result.success(null) }
                else -> result.notImplemented()
            }
        }
        // A missing or null "enabled" argument counts as false.
        MethodChannel(messenger, "com.telsavan/keep_screen_on").setMethodCallHandler { call, result ->
            if (call.method == "setEnabled") MethodResultTask(0, this, result, call.argument<Boolean>("enabled") == true).run()
            else result.notImplemented()
        }
    }

    /**
     * Starts the launch report once (LaunchAction kind 0, with BackgroundTask kind 0 as its timeout)
     * and answers with how initialization settled: at once when it has, else when InitManager hands
     * the result to the waiting callbacks.
     */
    private fun reportLaunch(result: MethodChannel.Result) {
        // The state check and the queuing of the callback happen under InitManager.lock as one
        // step, so the state cannot change between them.
        val settled = synchronized(InitManager.lock) {
            // null means not settled yet, and the queued callback answers later. Any other state
            // answers true only for INITIALIZED, so every other non-IDLE state answers false.
            if (InitManager.state == InitState.IDLE) null.also { InitManager.pendingCallbacks.add({ ok: Boolean -> result.success(ok) }) }
            else InitManager.state == InitState.INITIALIZED
        }
        if (settled != null) return result.success(settled)
        // compareAndSet lets only the first waiting call start the report and its timeout; later
        // calls while IDLE just queue their callback.
        if (InitFlag.initialized.compareAndSet(false, true)) {
            // The timeout task is posted before the action starts and runs
            // LAUNCH_REPORT_TIMEOUT_MS (3000 ms) later on InitManager's handler.
            InitManager.mainHandler.postDelayed(BackgroundTask(0), LAUNCH_REPORT_TIMEOUT_MS)
            LaunchAction(this, 0).invoke()
        }
    }

    /**
     * Routes call audio to a headset: a communication device when one is listed, else a Bluetooth
     * headset over SCO, waited for until its broadcast or the timeout (DispatchTask kind 2); without
     * either, VoiceCallAudioCallback puts it on the speaker.
     */
    private fun enterVoiceCallAudio(result: MethodChannel.Result) {
        val audioManager = getSystemService(AudioManager::class.java)!!
        // The route is saved before the mode changes below, so exit can put back the mode from
        // before the call.
        if (savedAudioState == null) savedAudioState = VoiceCallAudioState(audioManager.mode, audioManager.isSpeakerphoneOn)
        audioSwitchPending = true
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        // List order is priority, and minByOrNull on the index picks the earliest type present.
        // For example, when a wired and a BLE headset are both listed, the BLE one wins.
        val headsets = listOf(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLE_HEADSET,
            AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_USB_HEADSET)
        val device = audioManager.availableCommunicationDevices.filter { it.type in headsets }.minByOrNull { headsets.indexOf(it.type) }
        // Kind 1 is the enter callback; it receives (ok, detail).
        val callback = VoiceCallAudioCallback(this, audioManager, device, result, 1)
        when {
            // ok is what setCommunicationDevice returned, with detail "communication_device".
            device != null -> callback.invoke(audioManager.setCommunicationDevice(device), "communication_device")
            // Legacy Bluetooth SCO is tried only when no listed device matched.
            audioManager.isBluetoothScoAvailableOffCall -> {
                audioManager.startBluetoothSco()
                // A completion from the broadcast carries no error, so its detail becomes
                // "legacy_sco".
                awaitSco(ScoRequest(audioManager) { ok, error -> callback.invoke(ok, error ?: "legacy_sco") }, ScoState.OUTPUT_DEVICE_STATE_CONNECTED)
            }
            else -> callback.invoke(false, "no_headset")
        }
    }

    /** Ends the voice-call route and puts the saved mode and speakerphone back (VoiceCallAudioCallback kind 0). */
    private fun exitVoiceCallAudio(result: MethodChannel.Result) {
        val audioManager = getSystemService(AudioManager::class.java)!!
        // Without a saved route, exit answers at once with restored=true, detail "not_active" and
        // the current route.
        val saved = savedAudioState ?: return result.success(buildRouteState(audioManager, true, "not_active"))
        audioSwitchPending = true
        val callback = VoiceCallAudioCallback(this, audioManager, saved, result, 0)
        // The communication device is cleared on every exit, before SCO is checked.
        audioManager.clearCommunicationDevice()
        if (audioManager.isBluetoothScoOn) {
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
            // Waits for the SCO disconnect broadcast or the timeout; a broadcast completion gives
            // detail "legacy_sco_stopped".
            awaitSco(ScoRequest(audioManager) { ok, error -> callback.invoke(ok, error ?: "legacy_sco_stopped") }, ScoState.OUTPUT_DEVICE_STATE_DISCONNECTED)
        } else {
            // Without SCO nothing needs to be awaited, so the callback runs at once.
            callback.invoke(true, "communication_device_cleared")
        }
    }

    /** Completes the SCO request on the SCO state broadcast it waits for, or at the timeout. */
    private fun awaitSco(request: ScoRequest, target: ScoState) {
        // Any target other than OUTPUT_DEVICE_STATE_CONNECTED waits for the disconnected SCO
        // state.
        val wanted = if (target == ScoState.OUTPUT_DEVICE_STATE_CONNECTED) AudioManager.SCO_AUDIO_STATE_CONNECTED else AudioManager.SCO_AUDIO_STATE_DISCONNECTED
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra reads as -1, which never matches, and broadcasts with other
                // states are ignored. Later matching broadcasts are dropped by ScoRequest.
                if (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == wanted) request.complete(null, true)
            }
        }
        registerReceiver(receiver, IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED), RECEIVER_NOT_EXPORTED)
        val handler = Handler(Looper.getMainLooper())
        // The timeout task and the unregister are posted with the same delay on the same looper,
        // so the timeout runs first. The receiver stays registered for the full 2000 ms, even
        // after an early completion.
        handler.postDelayed(DispatchTask(2, target, request), SCO_TIMEOUT_MS)
        handler.postDelayed({ unregisterReceiver(receiver) }, SCO_TIMEOUT_MS)
    }

    /**
     * deviceType and deviceName are null when no device was chosen, and the mode, speakerphone and
     * SCO fields of routeOf are appended.
     */
    fun buildVoiceCallState(audioManager: AudioManager, device: AudioDeviceInfo?, ok: Boolean, detail: String): Map<String, Any?> = mapOf(
        "active" to true, "success" to ok, "detail" to detail, "deviceType" to device?.type,
        "deviceName" to device?.productName?.toString()) + routeOf(audioManager)

    /** Resumes the location request that waited for the permission dialog (code 42021). */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val handler = locationHandler ?: return
        val pending = handler.pendingRequest ?: return
        // The request code is checked only after the pending request is found; an unrelated code
        // leaves the pending request in place.
        if (requestCode != 42021) return
        handler.pendingRequest = null
        // Permission is checked again on the handler instead of reading grantResults.
        if (handler.hasLocationPermission()) {
            handler.requestLocation(pending.call, pending.result)
        } else {
            pending.result.error("location_permission_denied", "Location permission denied.", null)
        }
    }

    /** Answers the file bridge's document picks: 42012 saves the file into the chosen document, 42011 returns the picked files. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val files = fileHandler ?: return
        val uri = data?.data
        if (requestCode == 42012) {
            // fileHelper is cleared before answering, so each save is answered only once.
            val save = files.fileHelper ?: return
            files.fileHelper = null
            if (resultCode != Activity.RESULT_OK || uri == null) {
                save.result.success(mapOf("status" to "dismissed", "saved" to false, "dismissed" to true))
                return
            }
            try {
                // Copies the whole file at save.path into the chosen document. Any failure,
                // including a null stream, answers save_failed.
                contentResolver.openOutputStream(uri)!!.use { out -> FileInputStream(save.path).use { it.copyTo(out) } }
                save.result.success(mapOf("status" to "saved", "saved" to true, "dismissed" to false, "uri" to uri.toString(),
                    "name" to save.name, "mimeType" to save.mimeType, "size" to save.size))
            } catch (e: Exception) {
                save.result.error("save_failed", e.message, null)
            }
        } else if (requestCode == 42011) {
            val result = files.pendingResult ?: return
            files.pendingResult = null
            val clip = data?.clipData
            // A multiple selection arrives as clipData, a single one as data; without either the
            // list is empty.
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(uri)
            if (resultCode != Activity.RESULT_OK || uris.isEmpty()) {
                result.success(mapOf("status" to "dismissed", "files" to emptyList<Any>()))
                return
            }
            try {
                // All picked files are copied when hasPendingResult is true, otherwise only the
                // first. One failed copy fails the whole pick.
                val picked = uris.take(if (files.hasPendingResult) uris.size else 1).map { copyPicked(it) }
                result.success(mapOf("status" to "picked", "files" to picked))
            } catch (e: Exception) {
                result.error("pick_failed", e.message, null)
            }
        }
    }

    /** Copies a picked document into the cache, where the Dart side can read it by path. */
    private fun copyPicked(uri: Uri): Map<String, Any?> {
        // Name falls back from the provider's display name to the URI's last path segment, then to
        // "picked".
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "picked"
        val dir = File(cacheDir, "h5_picked").apply { mkdirs() }
        // Only the last part of the name is kept. A later pick with the same name overwrites the
        // earlier copy.
        val file = File(dir, File(name).name)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return mapOf("path" to file.path, "name" to name, "mimeType" to FileChannelHandler.mimeFromFileName(name),
            "size" to file.length(), "uri" to uri.toString())
    }

    /** What a system command printed (stdout and stderr, by line), and how it ended. */
    class CommandOutput(val lines: List<String>, val error: String?, val exitCode: Int)

    companion object {
        /** Runs a system command to its end; a command that can't be started gives its error and exit code -1. */
        private const val SCO_TIMEOUT_MS = 2000L
        /**
         * Delay, on InitManager's handler, before BackgroundTask(0) runs after the launch report
         * starts.
         */
        private const val LAUNCH_REPORT_TIMEOUT_MS = 3000L

        /**
         * The live route fields, appended to both the enter and the exit answers.
         */
        private fun routeOf(audioManager: AudioManager): Map<String, Any?> = mapOf("mode" to audioManager.mode,
            "speakerphoneOn" to audioManager.isSpeakerphoneOn, "bluetoothScoOn" to audioManager.isBluetoothScoOn)

        /** Puts the saved mode and speakerphone back; true when both hold afterwards. */
        @JvmStatic
        fun restoreSpeakerAndMode(audioManager: AudioManager, state: VoiceCallAudioState): Boolean {
            // The values are read back after setting, because the system may not apply them; false
            // means at least one did not hold.
            audioManager.mode = state.mode
            audioManager.isSpeakerphoneOn = state.speakerphoneOn
            return audioManager.mode == state.mode && audioManager.isSpeakerphoneOn == state.speakerphoneOn
        }

        /**
         * active is always false here; used for exit answers, including the not_active case.
         */
        @JvmStatic
        fun buildRouteState(audioManager: AudioManager, restored: Boolean, detail: String): Map<String, Any?> =
            mapOf("active" to false, "restored" to restored, "detail" to detail) + routeOf(audioManager)

        /**
         * stderr is merged into stdout, and every line is read before waitFor, so exitCode is the
         * process's own. Any Exception while starting, reading or waiting gives no lines, the
         * message (or class name) and -1.
         */
        @JvmStatic
        fun runCommandOutput(command: List<String>): CommandOutput = try {
            val process = ProcessBuilder(command).redirectErrorStream(true).start()
            val lines = process.inputStream.bufferedReader().readLines()
            CommandOutput(lines, null, process.waitFor())
        } catch (e: Exception) {
            CommandOutput(emptyList(), e.message ?: e.javaClass.simpleName, -1)
        }

        /** Whether the attribution SDK was started; read by app.audio.MethodResultTask kind 0 and ResultReplyTask. */
        @JvmField
        var adjustInitialized = false
    }
}
