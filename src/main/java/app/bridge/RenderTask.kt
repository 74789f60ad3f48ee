/*
 * Packs many unrelated small jobs into one Runnable. kind picks a branch in run, and payload
 * carries the single object that branch acts on. Each branch casts payload to the type it expects,
 * so a task only works when built with the matching pair; a mismatch throws ClassCastException
 * when run executes, not when the task is built. The branches cover audio session and playback
 * housekeeping, message delivery, latches, texture and thread release, lifecycle events, user data
 * and preference persistence, network state reporting, frame scheduling and a blank-canvas check
 * on a rendering view. Any kind outside 0 to 28 falls to a branch that completes a BindRequest's
 * task.
 */
package app.bridge

import ai.vallavex.avatarkit.audio.LibopusEncoder
import analytics.ControllerState
import analytics.HostClientFactory
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.HandlerThread
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import appevents.EventStore
import appevents.UserDataStore
import audio.AudioPlaybackController
import audio.PlaybackState
import app.avatar.AvatarTracker
import app.avatar.AvatarView
import app.avatar.LogLevel
import codec.CountingLatch
import com.google.firebase.messaging.WithinAppServiceConnection.BindRequest
import connectivity.NetworkCallbackHolder
import crashguard.CrashGuard
import eventfilter.EventFilter
import events.EventField
import io.flutter.view.TextureRegistry
import jobs.QueuedTask
import jsonutil.JsonHelper
import app.mediacodec.PagRenderer
import app.mediacodec.PagView
import app.notification.EventDispatcher
import app.notification.NetworkStateSerializer
import app.platform.PlatformUtils
import playerutil.AudioHandler
import playerutil.AudioSessionUpdate
import playerutil.PlayerEventDispatcher
import playerutil.PlayerLogger
import playerutil.PlayerUtil
import prefs.PrefsWriter
import streaming.AudioWriter
import strings.StringChecks
import tasks.TaskQueue
import threads.ThreadHolder
import toast.ToastHolder
import viewcontrol.ViewController
import vsync.FrameCallback
import vsync.FrameCounter
import vsync.VsyncController
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.CountDownLatch

class RenderTask(
    kind: Int,
    log: Any?,
    str: Any?
) : Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have their own branch, and every other value
     * reaches the final one.
     */
    val kind: Int = kind
    /**
     * The single object a branch acts on. It is cast there to that branch's type, so a mismatched
     * kind and payload only fails when run executes.
     */
    val payload: Any? = str

    /**
     * Always yields a kind 1 task, so run reads the holder's controller state.
     */
    constructor(holder: ExoPlayerHolder, kind: Int) : this(1, null, holder)

    /**
     * Keeps the given kind and stores the payload with no log value.
     */
    constructor(payload: Any?, kind: Int) : this(kind, null, payload)

    override fun run() {
        when (kind) {
            0 -> {
                val audioTracker = payload as AudioSessionTracker
                val sessionId = audioTracker.audioSession
                val context = audioTracker.context
                PlayerUtil.deviceInfo
                val audioManager = PlatformUtils.getAudioManager(context)
                val newSessionId = audioManager.generateAudioSessionId()
                // generateAudioSessionId returns -1 on failure, and that case is stored as 0
                // instead. For example, -1 becomes 0 while 17 stays 17.
                val updatedSessionId = if (newSessionId != -1) newSessionId else 0

                sessionId.audioSessionId = updatedSessionId
                val message = AudioSessionUpdate(sessionId, updatedSessionId, 0)
                val audioHandler = sessionId.eventHandler as AudioHandler
                // Posts the update only while the handler's looper thread is alive, so nothing is
                // queued on a thread that has ended. The session id is already stored either way.
                if (audioHandler.handler.looper.thread.isAlive) {
                    audioHandler.post(message)
                }
            }

            1 -> {
                val controller = payload as ExoPlayerHolder
                val controllerState = controller.state
                controllerState.sendEvent(controllerState.currentEventTime(), 1034, JsonRpcFactory(19))
            }

            2 -> {
                val target = payload as ExternalMessageTarget

                try {
                    // The empty block acquires and releases the target's monitor, so delivery
                    // waits until any thread holding that lock lets go.
                    synchronized(target) {}
                    try {
                        target.handler.handleMessage(target.type, target.message)
                    } finally {
                        // Runs even if handleMessage throws, so the message is marked processed
                        // whether or not delivery succeeds.
                        target.markAsProcessed(true)
                    }
                } catch (e: MessageDeliveryException) {
                    PlayerLogger.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The failure is logged first and then rethrown wrapped, so it still ends this
                    // run on the executing thread.
                    throw RuntimeException(e)
                }
            }

            3 -> {
                val state = payload as ControllerState
                state.sendEvent(state.currentEventTime(), 1028, JsonRpcFactory(29))
                // Released only after sendEvent, so the event goes out while the listeners are
                // still in place.
                state.listeners.release()
            }

            4 -> {
                val eventDispatcher = payload as PlayerEventDispatcher
                eventDispatcher.sendEvent(-1, HostClientFactory(24))
            }

            5 -> {
                val audio = payload as AudioPlaybackController
                // Once elapsed reaches 300000, a reset is requested on the owning PlaybackState
                // and elapsed restarts at 0. For example, 300500 triggers it, and the next request
                // needs another 300000. Below the threshold nothing changes.
                if (audio.elapsed >= 300000L) {
                    val playback = audio.listener.owner as PlaybackState
                    playback.resetRequested = true
                    audio.elapsed = 0L
                }
            }

            6 -> {
                val latch = payload as CountDownLatch
                // Releases the threads waiting on the latch once its count reaches zero.
                latch.countDown()
            }

            7 -> {
                val eventDispatcher = payload as EventDispatcher
                eventDispatcher.dispatch()
            }

            8 -> {
                val audioWriter = payload as AudioWriter

                // Loops until running turns false. take blocks while the queue is empty, and an
                // interrupt only re-checks the flag, so stopping needs the flag cleared plus an
                // interrupt or one more item to wake the loop.
                while (audioWriter.running.get()) {
                    val data = try {
                        audioWriter.queue.take() as ByteArray
                    } catch (e: InterruptedException) {
                        continue
                    }

                    // A chunk is dropped unwritten when there is no track or the track is not
                    // initialized. Write errors are swallowed so one bad chunk does not end the
                    // loop. WRITE_BLOCKING keeps the next take from happening before this chunk is
                    // accepted.
                    audioWriter.track?.let { track ->
                        if (track.state == AudioTrack.STATE_INITIALIZED) {
                            try {
                                track.write(data, 0, data.size, AudioTrack.WRITE_BLOCKING)
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                }
            }

            9 -> {
                val taskQueue = payload as TaskQueue
                val queue = taskQueue.pending
                // Runs queued tasks in order from the head. A non-null blocker stops the drain
                // before the next task, and the rest stay queued.
                while (queue.isNotEmpty()) {
                    if (taskQueue.blocker != null) break
                    val task = queue[0] as QueuedTask
                    task.action.run()
                    // The task is removed only after it runs, so if its action throws, it stays at
                    // the head and the next drain runs it again.
                    queue.removeAt(0)
                }
            }

            10 -> {
                val activity = payload as Activity
                ActivityCompat.a(activity)
            }

            11 -> {
                val latch = payload as CountingLatch
                synchronized(latch.lock) {
                    if (!latch.stopped) {
                        // Decrements under the lock and does nothing once stopped. Reaching
                        // exactly zero calls onDrained while the lock is still held. Going below
                        // zero records an IllegalStateException in error instead. For example,
                        // count 1 gives onDrained, and one further call gives -1 and the error.
                        latch.pendingCount--
                        val count = latch.pendingCount
                        if (count <= 0) {
                            if (count < 0) {
                                val error = IllegalStateException()
                                synchronized(latch.lock) { latch.error = error }
                            } else {
                                latch.onDrained()
                            }
                        }
                    }
                }
            }

            12 -> {
                val entry = payload as TextureRegistry.SurfaceTextureEntry
                PagRenderer.release(entry)
            }

            13 -> {
                val pagView = payload as PagView
                pagView.update()
            }

            14 -> {
                val entries = payload as ArrayList<TextureRegistry.SurfaceTextureEntry>
                val registry = PagRenderer.textureEntries
                // Releases each entry of the list in order.
                for (entry in entries) {
                    PagRenderer.release(entry)
                }
            }

            15 -> {
                payload as ThreadHolder
            }

            16 -> {
                val thread = payload as HandlerThread
                // quit ends the thread's looper, and messages still queued on it are not handled.
                thread.quit()
            }

            17 -> {
                val userData = payload as Bundle
                val store = UserDataStore
                // The whole update is skipped while CrashGuard flags UserDataStore, and any
                // Throwable inside is swallowed.
                if (!CrashGuard.isCrashing(UserDataStore::class.java)) {
                    try {
                        if (!UserDataStore.initialized.get()) {
                            // Initializes the store on demand, with a warning, if user data
                            // arrives before initStore has run.
                            Log.w("i", "initStore should have been called before calling setUserData")
                            store.initStore()
                        }
                        store.updateUserData(userData)
                        // After the update, the external and internal user data maps are
                        // serialized to JSON and cached under two separate keys.
                        store.writeToCache(
                            "com.facebook.appevents.UserDataStore.userData",
                            JsonHelper.toJson(UserDataStore.externalUserData)
                        )
                        store.writeToCache(
                            "com.facebook.appevents.UserDataStore.internalUserData",
                            JsonHelper.toJson(UserDataStore.internalUserData)
                        )
                    } catch (e: Throwable) {
                    }
                }
            }

            18 -> {
                val holder = payload as NetworkCallbackHolder
                val eventSink = holder.eventSink
                val connectivityManager = holder.connectivity.manager as ConnectivityManager
                // activeNetwork and its capabilities are nullable here and are passed to the
                // serializer without a check. The serialized result goes to the event sink.
                val activeNetwork = connectivityManager.activeNetwork
                val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                eventSink.success(NetworkStateSerializer.serialize(caps))
            }

            19 -> {
                val controller = payload as ViewController
                controller.refresh()
            }

            20 -> {
                val store = payload as EventStore
                // Skipped while CrashGuard flags EventFilter, with any Throwable swallowed. Events
                // named _removed_ or starting with gps go no further.
                if (!CrashGuard.isCrashing(EventFilter::class.java)) {
                    try {
                        val filter = EventFilter
                        if (!CrashGuard.isCrashing(filter) && !CrashGuard.isCrashing(filter)) {
                            val eventName = store.json.getString("_eventName")
                            if (eventName != "_removed_") {
                                if (!StringChecks.startsWith(eventName, "gps", false)) {
                                    CrashGuard.isCrashing(filter)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }

            21 -> {
                val toastHolder = payload as ToastHolder
                // Shows the toast only when one is held.
                toastHolder.toast?.show()
            }

            22 -> {
                val vsyncController = payload as VsyncController
                vsyncController.frameScheduler.schedule()
            }

            23 -> {
                val frameCounter = payload as FrameCounter
                // Each run retires one pending frame from the counter.
                frameCounter.pendingFrames--
            }

            24 -> {
                val callback = payload as FrameCallback
                // Posts the callback object itself to its own choreographer.
                callback.choreographer.postVsyncCallback(callback)
            }

            25 -> {
                val process = payload as ProcessLifecycleOwner
                val lifecycle = process.registry
                // ON_PAUSE is sent only when resumedCounter is 0, setting pauseSent first. ON_STOP then
                // needs startedCounter to be 0 and pauseSent set, and sets stopSent.
                if (process.resumedCounter == 0) {
                    process.pauseSent = true
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (process.startedCounter == 0 && process.pauseSent) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    process.stopSent = true
                }
            }

            26 -> {
                val view = payload as AvatarView
                // Keeps the first-frame delay for the logs. maxSurfaceSize and minSurfaceSize
                // become the sampling dimensions.
                val renderDelayMs =
                    view.renderTimeoutMs
                val renderWidth = view.maxSurfaceSize
                val renderHeight = view.minSurfaceSize

                // Skips the check with an info log when the view is not initialized or not
                // rendering.
                if (!view.initialized || !view.isRenderingEnabled()) {
                    AvatarTracker.info(
                        "View",
                        "Blank canvas check skipped: not rendering"
                    )
                } else {
                    // Snapshot the surface at the sampling size.
                    val snapshot: Bitmap? = try {
                        // getBitmap takes width then height, so the snapshot is minSurfaceSize
                        // wide and maxSurfaceSize tall. A throw is logged as a warning and treated
                        // as having no bitmap.
                        view.textureView.getBitmap(renderHeight, renderWidth)
                    } catch (e: Throwable) {
                        AvatarTracker.warn(
                            "View",
                            "Blank canvas check: getBitmap failed",
                            e
                        )
                        null
                    }

                    if (snapshot == null) {
                        AvatarTracker.info(
                            "View",
                            "Blank canvas check skipped: no bitmap"
                        )
                    } else {
                        val calcStartNs = System.nanoTime()
                        val nonTransparentPixels = try {
                            val width =
                                snapshot.getWidth()
                            val height =
                                snapshot.getHeight()
                            // A zero or negative dimension counts as zero visible pixels, so it is
                            // reported as blank.
                            if (width <= 0 || height <= 0) {
                                0
                            } else {
                                // Pixels are ARGB ints, so ushr 24 leaves the alpha byte.
                                // 0x00FFFFFF gives 0 and is transparent, while 0x80000000 gives
                                // 128 and is counted.
                                val pixels =
                                    IntArray(width * height)
                                snapshot.getPixels(
                                    pixels,
                                    0,
                                    width,
                                    0,
                                    0,
                                    width,
                                    height
                                )
                                // Count pixels that are not fully transparent.
                                pixels.count { (it ushr 24) != 0 }
                            }
                        } finally {
                            // Recycled in finally, so the bitmap's memory is freed even if reading
                            // the pixels throws.
                            snapshot.recycle()
                        }
                        val calcDurationMs =
                            (System.nanoTime() - calcStartNs) / 1_000_000.0
                        val isBlank = nonTransparentPixels == 0

                        // A blank result logs at ERROR and is followed by an error message;
                        // otherwise the event logs at ALL.
                        val level =
                            if (isBlank) LogLevel.ERROR else LogLevel.ALL
                        // surface_width and surface_height come from the view's renderWidth and
                        // renderHeight. sampled_pixels is the product of the sampling dimensions,
                        // so 200 by 400 gives 80000.
                        AvatarTracker.logEvent(
                            level,
                            "render_blank_canvas",
                            arrayOf(
                                EventField(
                                    "blank",
                                    isBlank.toString()
                                ),
                                EventField(
                                    "opaque_pixels",
                                    nonTransparentPixels.toString()
                                ),
                                EventField(
                                    "surface_width",
                                    view.renderWidth.toString()
                                ),
                                EventField(
                                    "surface_height",
                                    view.renderHeight.toString()
                                ),
                                EventField(
                                    "sampled_pixels",
                                    (renderHeight * renderWidth).toString()
                                ),
                                EventField(
                                    "delay_ms",
                                    renderDelayMs.toString()
                                ),
                                EventField(
                                    "sample_ms",
                                    String.format(
                                        Locale.US,
                                        "%.1f",
                                        calcDurationMs
                                    )
                                )
                            ),
                            false
                        )
                        if (isBlank) {
                            AvatarTracker.error(
                                "View",
                                "❌ Blank canvas: first frame fired " + renderDelayMs + "ms ago but nothing was drawn (surface " + view.renderWidth + "x" + view.renderHeight + ")"
                            )
                        }
                    }
                }
            }

            27 -> {
                // A null payload is allowed and leaves nothing to release.
                val instance = payload as LibopusEncoder?
                instance?.release()
            }

            28 -> {
                val writer = payload as PrefsWriter
                val queue = writer.queue as ArrayDeque<String>
                // Holding the queue's lock keeps its contents fixed while they are joined and
                // saved.
                synchronized(queue) {
                    val prefs = writer.preferences as SharedPreferences
                    val editor = prefs.edit()
                    val key = writer.key as String
                    val builder = StringBuilder()
                    for (value in queue) {
                        // Each value is followed by the separator, including the last one. For
                        // example, a and b with a comma give a,b, which is stored under key.
                        builder.append(value)
                        builder.append(writer.separator as String)
                    }
                    // commit writes synchronously, so the string is persisted before the lock is
                    // released.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            else -> {
                // Reached by every kind not listed above, so payload must be a BindRequest.
                val message = payload as BindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " +
                        message.intent.action +
                        " finishing."
                )
                // trySetResult completes the task with null and does nothing if it is already
                // complete, so a late finish cannot throw.
                message.taskCompletionSource.trySetResult(null)
            }
        }
    }
}
