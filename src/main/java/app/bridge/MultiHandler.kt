/*
 * Packs many unrelated callback roles into one object: each instance holds an integer kind and a
 * payload, and most interface methods switch on kind to decide how to cast the payload and what to
 * call with it. The constructors only set these two values, so whoever builds an instance must
 * pair each kind with the payload type its branch casts to, or the cast throws ClassCastException
 * when the callback fires. The Flutter method-call branch carries most of the logic: it serves
 * location, file save, pick and share, and sensor start and stop. For permission and activity
 * launches it keeps the pending result on the bridge object so a later callback can answer it. The
 * other methods forward to player and metrics listeners, caption parsing, Firebase task chains, an
 * OkHttp listener factory and an IME content commit.
 */
package app.bridge

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat

import analytics.EventContext
import analytics.MetricsListener
import captions.UserDataReader
import common.ListenerEvent
import common.MathUtil
import common.ParsableBytes
import compat.CompatHolder
import container.TimedDataConsumer
import content.ContentBuilder
import content.ContentSupport
import content.LegacyContentBuilder
import extractor.CaptionUtil
import extractor.StreamInfo
import extractor.TimeConverter
import extractor.TrackSink
import input.ContentInfoImpl
import loading.LoadInfo
import player.AudioAttrs
import player.MediaInfo
import player.PlaybackError
import player.PlayerListener
import player.TimedMetadata
import app.audio.FileChannelHandler as FileBridge
import app.audio.LocationHandler as LocationBridge
import app.audio.PendingSave
import app.audio.PendingLocationRequest as PermissionRequest
import app.audio.SensorStreamHandler as SensorBridge
import app.audio.ShareFile as SharedFile
import source.LoadData
import text.Cues
import widget.InputView

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.util.ViewUtils

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ScheduledFuture

import okhttp3.Call
import okhttp3.EventListener

/**
 * Callback shared by several call sites: [kind] selects the behaviour and [payload] holds the captured value.
 */
class MultiHandler : ListenerEvent, MethodChannel.MethodCallHandler, TimedDataConsumer, ViewUtils.ViewVisitor, EventListener.Factory, Continuation<Any?, Any?>, OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?>, TimeConverter, BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Keeps only loadData, under kind 11; the event time, load info, error and cancel flag are
     * discarded. Kind 11 has no case of its own in invoke, so it takes the fallback branch, which
     * copies the data type onto a MetricsListener.
     */
    constructor(eventTime: EventContext, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) {
        this.kind = 11
        this.payload = loadData
    }

    /**
     * The event context is ignored, so this behaves exactly like the two-argument constructor.
     */
    constructor(eventTime: EventContext, payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * The payload's runtime type must match the cast in whichever branch the kind selects; no
     * check happens when the object is built.
     */
    val payload: Any?

    val kind: Int

    /**
     * Kind 13 hands the caption bytes and time to consumeSei with the output sinks of a
     * UserDataReader payload; every other kind sends them to consumeCcData with the sinks of a
     * SeiStreamReader payload.
     */
    override fun dispatchCallback(v: Long, source: ParsableBytes) {
        when(this.kind) {
            13 -> CaptionUtil.consumeSei(v, source, (payload as UserDataReader).outputs as Array<TrackSink>)
            else -> CaptionUtil.consumeCcData(v, source, (payload as SeiStreamReader).outputs as Array<TrackSink>)
        }
    }

    /**
     * The time is multiplied by the sample rate before dividing by one million, so integer
     * division loses only the final fraction, and the result is clamped into 0..totalSamples-1.
     * Example: 1,500,000 us at 44,100 Hz gives 66,150; with totalSamples 10,000 it clamps to
     * 9,999.
     */
    override fun toSampleIndex(timestampUs: Long): Long {
        val info = payload as StreamInfo
        return MathUtil.clamp(timestampUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    /**
     * p1 is the listener being notified. Kinds 0 to 4 call PlayerListener methods; kinds 9 and 10
     * and every unlisted kind write MetricsListener fields.
     */
    override fun invoke(p1: Any?) {
        when(this.kind) {
            0 -> (p1 as PlayerListener).onMediaMetadataChanged(payload as MediaInfo)
            1 -> (p1 as PlayerListener).onAudioAttributesChanged(payload as AudioAttrs)
            2 -> (p1 as PlayerListener).onCues(payload as Cues)
            // Kind 3 reads the metadata from the host's player at dispatch time rather than from a
            // value captured earlier.
            3 -> (p1 as PlayerListener).onMediaMetadataChanged((payload as PlayerHost).player.mediaMetadata)
            4 -> (p1 as PlayerListener).onMetadata(payload as TimedMetadata)
            9 -> (p1 as MetricsListener).pendingPlayerError = payload as PlaybackError
            10 -> {
                val stats = payload as DecoderStats
                val metrics = p1 as MetricsListener
                // Both counters grow with +=, so each dispatch adds this decoder's dropped and
                // rendered buffers to running totals.
                metrics.droppedFrames += stats.droppedBuffers
                metrics.playedFrames += stats.renderedBuffers
            }
            else -> (p1 as MetricsListener).ioErrorType = (payload as LoadData).dataType
        }
    }

    /**
     * Runs when the task finishes, whatever its outcome. Only the fallback branch receives the
     * task itself; kinds 22 to 24 ignore it.
     */
    override fun onComplete(task: Task<Any?>) {
        when(this.kind) {
            22 -> com.google.firebase.messaging.WakeLockHolder.completeWakefulIntent(payload as Intent)
            // trySetResult leaves a source that is already complete unchanged instead of throwing.
            23 -> (payload as com.google.firebase.messaging.WithinAppServiceConnection.BindRequest).taskCompletionSource.trySetResult(null)
            // cancel(false) stops the future if it has not started, but does not interrupt it once
            // running.
            24 -> (payload as ScheduledFuture<*>).cancel(false)
            else -> FlutterFirebaseCorePlugin.j(payload as GeneratedAndroidFirebaseCore.VoidResult, task)
        }
    }

    /**
     * Kind 27 routes the message and reply through a GenerateInterfaces payload; every other kind
     * uses a MultiFactoResolverHostApi payload.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when(this.kind) {
            27 -> GeneratedAndroidFirebaseAuth.GenerateInterfaces.a(payload as GeneratedAndroidFirebaseAuth.GenerateInterfaces, message, reply)
            else -> GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi.b(payload as GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi, message, reply)
        }
    }

    /**
     * Kind 7 serves location, kind 6 serves files and sharing, and any other kind serves sensors.
     * Most paths answer result once before returning. Permission and activity launches instead
     * store it on the bridge for a later callback, and the location path hands it to
     * requestLocation.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when(this.kind) {
            7 -> {
                val bridge = payload as LocationBridge
                when (call.method) {
                    "getCurrent" -> {
                        val context: Activity = bridge.activity
                        val locationManager = (context.getSystemService("location") as LocationManager)
                        // Provider checks are wrapped so any exception counts as disabled instead
                        // of reaching Flutter; the network provider is checked only when gps is
                        // off.
                        val gpsEnabled = try {
                            locationManager.isProviderEnabled("gps")
                        } catch (ignored: Exception) {
                            false
                        }
                        var enabled = gpsEnabled
                        if (!enabled) {
                            enabled = try {
                                locationManager.isProviderEnabled("network")
                            } catch (ignored: Exception) {
                                false
                            }
                        }
                        if (!enabled) {
                            result.error("location_service_disabled", "Location service is disabled.", null as Any?)
                        } else {
                            if (!bridge.hasLocationPermission()) {
                                // The camel-case key is tried first, and the snake-case key only
                                // when it is absent. Example: " Yes " trims and lowercases to yes
                                // and requests; 0 as a number or the string "off" refuses; 2.7
                                // truncates to 2 and requests.
                                val requestArg = call.argument<Any>("requestPermission") ?: call.argument<Any>("request_permission")
                                // A missing or unrecognised value means the permission may be requested.
                                val shouldRequest = if (requestArg != null) when (requestArg) {
                                    is Boolean -> requestArg
                                    is Number -> requestArg.toInt() != 0
                                    is String -> when (requestArg.trim().lowercase(Locale.ROOT)) {
                                        "1" -> true
                                        "true", "yes", "on" -> true
                                        "0" -> false
                                        "false", "no", "off" -> false
                                        else -> true
                                    }
                                    else -> true
                                } else true
                                if (!shouldRequest) {
                                    result.error("location_permission_denied", "Location permission denied.", null as Any?)
                                } else {
                                    // Only one permission request may be outstanding. While
                                    // pendingRequest stays non-null, every later call that needs
                                    // permission gets the in-progress error.
                                    if (bridge.pendingRequest != null) {
                                        result.error("location_permission_in_progress", "A location permission request is already running.", null as Any?)
                                    } else {
                                        // The call and result are kept so the permission callback
                                        // can finish this request.
                                        bridge.pendingRequest = PermissionRequest(call, result)
                                        // Fine and coarse location are requested together under
                                        // the request code passed here, which the permission
                                        // result must carry to match this request.
                                        ActivityCompat.requestPermissions(context, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), 42021)
                                    }
                                }
                            } else {
                                // When permission is already held, requestLocation receives the
                                // call and result and answers them.
                                bridge.requestLocation(call, result)
                            }
                        }
                    }
                    else -> result.notImplemented()
                }
            }
            6 -> {
                val bridge = payload as FileBridge
                when (call.method) {
                    "saveFile" -> {
                        // Save and pick share one busy guard: a pending pick result or a pending
                        // save blocks both actions.
                        if (bridge.pendingResult != null || bridge.fileHelper != null) {
                            result.error("h5_file_busy", "Another file bridge action is running.", null as Any?)
                        } else {
                            // A missing path becomes empty, so the blank check below rejects it
                            // along with a file that does not exist.
                            val path = call.argument<String>("path") ?: ""
                            val file = File(path)
                            if (path.isBlank() || !file.exists()) {
                                result.error("source_missing", "file.save source file is missing.", null as Any?)
                            } else {
                                // A blank name or MIME type falls back to the file's own name and
                                // a type derived from that name. An absent size uses the file
                                // length, and a negative size is raised to 0.
                                val name = call.argument<String>("name")?.takeUnless { it.isBlank() } ?: file.getName()
                                val mimeType = call.argument<String>("mimeType")?.takeUnless { it.isBlank() } ?: FileBridge.mimeFromFileName(name)
                                val size = (call.argument<Number?>("size")?.toLong() ?: file.length()).coerceAtLeast(0L)
                                val intent = Intent("android.intent.action.CREATE_DOCUMENT").apply {
                                    addCategory("android.intent.category.OPENABLE")
                                    addFlags(2)
                                    setType(mimeType)
                                    putExtra("android.intent.extra.TITLE", name)
                                }
                                // The save is recorded before launch so the activity result can
                                // find its source path, name, type and size. If launching throws,
                                // the record is cleared so the busy guard does not stay set.
                                bridge.fileHelper = PendingSave(result, path, name, mimeType, size)
                                try {
                                    bridge.activity.startActivityForResult(intent, 42012)
                                } catch (e: Exception) {
                                    bridge.fileHelper = null
                                    result.error("save_unavailable", e.message, null)
                                }
                            }
                        }
                    }
                    "pickFile" -> {
                        if (bridge.pendingResult != null || bridge.fileHelper != null) {
                            result.error("h5_file_busy", "Another file bridge action is running.", null as Any?)
                        } else {
                            // Only a real Boolean true enables multiple selection; the string
                            // "true" or the number 1 gives false.
                            val allowMultiple = call.argument<Any>("allowMultiple") == true
                            val requested = call.argument<List<String>>("extensions").orEmpty()
                            val mimeTypes = requested.map { FileBridge.mimeFromExtension(it) }.filter { !it.isBlank() }.distinct().ifEmpty { listOf("*/*") }
                            val intent = Intent("android.intent.action.OPEN_DOCUMENT").apply {
                                addCategory("android.intent.category.OPENABLE")
                                addFlags(1)
                                addFlags(64)
                                setType(if (mimeTypes.size == 1) mimeTypes.first() else "*/*")
                                putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple)
                                if (mimeTypes.size > 1) {
                                    putExtra("android.intent.extra.MIME_TYPES", mimeTypes.toTypedArray())
                                }
                            }
                            // The result is stored before launch for the activity result to
                            // answer, and reset if launch throws so the busy guard clears.
                            bridge.pendingResult = result
                            bridge.hasPendingResult = allowMultiple
                            try {
                                bridge.activity.startActivityForResult(intent, 42011)
                            } catch (e: Exception) {
                                bridge.pendingResult = null
                                result.error("picker_unavailable", e.message, null)
                            }
                        }
                    }
                    "share" -> {
                        // Blank text, subject or title counts as absent.
                        val text = call.argument<String?>("text")?.takeUnless { it.isBlank() }
                        val subject = call.argument<String?>("subject")?.takeUnless { it.isBlank() }
                        val title = call.argument<String?>("title")?.takeUnless { it.isBlank() }
                        // Entries without a usable path are dropped silently; name and MIME type
                        // fall back the same way as in saveFile.
                        val files = call.argument<List<Map<String, Any?>>>("files").orEmpty().mapNotNull { map ->
                            val path = map.get("path")?.toString()?.takeUnless { it.isBlank() } ?: return@mapNotNull null
                            val name = map.get("name")?.toString()?.takeUnless { it.isBlank() } ?: File(path).getName()
                            val mimeType = map.get("mimeType")?.toString()?.takeUnless { it.isBlank() } ?: FileBridge.mimeFromFileName(name)
                            SharedFile(path, name, mimeType)
                        }
                        // Sharing needs text or at least one file with a path; a list in which no
                        // entry has a path counts as empty.
                        if (text == null && files.isEmpty()) {
                            result.error("invalid_args", "share.open requires text or files.", null as Any?)
                        } else {
                            // Two or more files use SEND_MULTIPLE with one shared type or a
                            // wildcard. One file, or text alone, uses SEND, and text alone is sent
                            // as text/plain.
                            val intent = if (files.size > 1) {
                                Intent("android.intent.action.SEND_MULTIPLE").apply {
                                    putParcelableArrayListExtra("android.intent.extra.STREAM", ArrayList(files.map(bridge::getFileUri)))
                                    // One shared MIME type when all files agree, otherwise a wildcard.
                                    type = files.map { it.mimeType }.distinct().singleOrNull() ?: "*/*"
                                }
                            } else {
                                Intent("android.intent.action.SEND").apply {
                                    if (files.size == 1) {
                                        putExtra("android.intent.extra.STREAM", bridge.getFileUri(files.single()))
                                        setType(files.single().mimeType)
                                    } else {
                                        type = "text/plain"
                                    }
                                }
                            }
                            intent.addFlags(1)
                            text?.let {
                                intent.putExtra("android.intent.extra.TEXT", it)
                            }
                            subject?.let {
                                intent.putExtra("android.intent.extra.SUBJECT", it)
                            }
                            // The chooser title is the title, then the subject, then an empty
                            // string.
                            val str = title ?: subject.orEmpty()
                            try {
                                bridge.activity.startActivity(Intent.createChooser(intent, str))
                                // Success means only that the chooser opened. The reply always
                                // reports shared and dismissed as false, because the chooser's
                                // outcome is not observed here.
                                result.success(mapOf<String, Any?>("status" to "opened", "opened" to true, "shared" to false, "dismissed" to false))
                            } catch (e: Exception) {
                                result.error("share_unavailable", e.message, null)
                            }
                        }
                    }
                    else -> result.notImplemented()
                }
            }
            else -> {
                // The fallback kind treats the payload as the sensor bridge.
                val bridge = payload as SensorBridge
                when (call.method) {
                    "start" -> {
                        val map = call.arguments as? Map<*, *>
                        // Any earlier listening is stopped first, so a repeated start replaces the
                        // active sensors instead of adding to them.
                        bridge.stopListening()
                        // Aliases collapse to three canonical names, the set drops duplicates, and
                        // unknown names are ignored. Example: [Gyro, rotation_rate, foo] yields
                        // just gyroscope.
                        val supported = LinkedHashSet<String>()
                        for (it in ((map?.get("sensors") as? Iterable<*>) ?: emptyList<Any?>())) {
                            when (it?.toString()?.trim()?.lowercase(Locale.ROOT)) {
                                "orientation", "device_orientation", "deviceorientation" -> {
                                    supported.add("orientation")
                                }
                                "gyroscope", "gyro", "rotation_rate", "rotationrate" -> {
                                    supported.add("gyroscope")
                                }
                                "accelerometer", "accel", "acceleration" -> {
                                    supported.add("accelerometer")
                                }
                            }
                        }
                        // When no name is recognised, or the list is missing, all three sensors
                        // are requested.
                        if (supported.isEmpty()) {
                            supported.addAll(listOf("accelerometer", "gyroscope", "orientation"))
                        }
                        // A number or numeric string is accepted as the interval; anything else
                        // falls back to 33. Example: 10 clamps to 33 ms (33,000 us), 250 gives
                        // 250,000 us, and "abc" gives 33. The clamped value is stored as
                        // intervalMs and reported back.
                        val requestedInterval = when (val rawInterval = map?.get("intervalMs")) {
                            is Number -> rawInterval.toLong()
                            is String -> rawInterval.toLongOrNull()
                            else -> null
                        }
                        // Interval in milliseconds, converted to a sampling period in microseconds.
                        val samplingPeriodUs = ((requestedInterval ?: 33L).coerceIn(33L, 1000L).also { bridge.intervalMs = it } * 1000L).toInt()
                        // The same started list is passed to every registerSensor call, and
                        // whatever it holds afterwards becomes the reported sensor names.
                        val started = ArrayList<String>()
                        bridge.registerSensor(supported, "accelerometer", 1, samplingPeriodUs, started)
                        bridge.registerSensor(supported, "gyroscope", 4, samplingPeriodUs, started)
                        bridge.registerSensor(supported, "orientation", 11, samplingPeriodUs, started)
                        bridge.sensorNames = started.toList()
                        // When nothing started, status is unavailable and supported is false, but
                        // the call still answers with success rather than an error.
                        result.success(mapOf<String, Any?>("status" to if (started.isEmpty()) "unavailable" else "started", "supported" to !started.isEmpty(), "sensors" to bridge.sensorNames, "intervalMs" to bridge.intervalMs))
                    }
                    "stop" -> {
                        bridge.stopListening()
                        // Stop reports supported as true whatever was running before.
                        result.success(mapOf<String, Any?>("status" to "stopped", "supported" to true))
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }

    /**
     * Passes the captured Class array and the visited view to ViewUtils.a and returns its answer.
     */
    override fun run(view: View): Boolean {
        return ViewUtils.a(payload as Array<Class<*>>, view)
    }

    /**
     * Every OkHttp call receives the same captured listener instance, so any state it keeps is
     * shared across calls.
     */
    override fun create(call: Call): EventListener {
        return payload as EventListener
    }

    /**
     * Passes the captured FetchResponse and the previous stage's ConfigContainer to
     * ConfigFetchHandler.b and returns the Task it gives.
     */
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.b(payload as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    /**
     * getResult rethrows an IOException failure directly. A registration_id is returned ahead of
     * unregistered. An error of RST becomes INSTANCE_ID_RESET, and any other error text becomes
     * the exception message. A null bundle gives SERVICE_NOT_AVAILABLE, and a bundle matching none
     * of these keys gives the same after logging it with a stack trace.
     */
    override fun then(task: Task<Any?>): Any? {
        val bundle = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        bundle.getString("registration_id")?.let { return it }
        bundle.getString("unregistered")?.let { return it }
        val error = bundle.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Commits IME-supplied content to the captured view and reports whether the view accepted it.
     * Only on API 25 or higher with bit 0 of flags set is permission requested first; a failed
     * request logs and returns false without committing.
     */
    fun commitContent(inputConnectionInfo: CompatHolder, flags: Int, opts: Bundle?): Boolean {
        val view = payload as InputView
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        if (sdkInt >= 25 && flags and 1 != 0) {
            try {
                (inputConnectionInfo.impl as ContentInfoImpl).requestPermission()
            } catch (exception: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception)
                return false
            }
            val unwrapped = (inputConnectionInfo.impl as ContentInfoImpl).unwrap() as Parcelable
            // The caller's bundle is copied rather than modified before the unwrapped info is
            // added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrapped)
        }
        val info = inputConnectionInfo.impl as ContentInfoImpl
        val clip = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
        val builder: ContentBuilder
        // From API 31 CompatHolder builds the content; earlier versions fill a
        // LegacyContentBuilder's clip and source by hand. Both get the same clip, source value,
        // link URI and extras.
        if (sdkInt >= 31) {
            builder = CompatHolder(clip, 2)
        } else {
            val legacy = LegacyContentBuilder()
            builder = legacy
            legacy.clip = clip
            legacy.source = 2
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(extras)
        // Only a null return from performReceiveContent counts as success; any returned remainder
        // gives false.
        return ContentSupport.performReceiveContent(view, builder.build()) == null
    }
}
