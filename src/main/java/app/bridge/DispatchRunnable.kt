/*
 * Wraps three captured values and an integer selector in a Runnable, so that work can be handed to
 * a Handler or executor and run later on that thread. run() casts the values to the types the
 * chosen branch expects and then does that branch's work. The branches refresh a playback tracker
 * from a query result, answer a pending method-channel call with an error once, release audio and
 * PAG render resources, shut down executors, end fragment effects, start an emoji font load, or
 * pass the values on to static helpers. Callers must pass the values in the exact order and types
 * for the selector, or run() throws ClassCastException. Any selector outside 0 to 28 reaches the
 * else branch.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.mediacodec.PagRenderer
import app.mediacodec.PagView
import emoji.FontConfig
import channel.PendingResultHolder
import audiosink.ExecutorHolder
import tasks.TaskSource
import pigeon.PigeonResult
import export.ExportCallback
import export.Exporter
import config.ConfigStore
import media.Record
import logging.LogHolder
import server.ConnectionHolder
import server.OutputWriter
import server.ServerHandle
import server.ServerSession
import scheduling.Scheduler
import emoji.FontLoaderState
import emoji.FontResultCallback
import events.EventField
import fontprovider.FontProvider
import callbacks.FontCallback
import tracking.ResourceBuilder
import records.QueryResult
import records.RecordCodec
import state.StateHolder
import player.PeriodInfo
import playerutil.PlayerEventDispatcher
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin
import io.flutter.plugins.firebase.performance.HttpMetricOptions
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.flutter.view.TextureRegistry
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * Runnable that carries up to three captured values and runs the deferred task chosen by [selector].
 */
class DispatchRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val selector: Int
) : Runnable {

    /**
     * Needed because branches 6, 23, 25, 26 and 27 cast to generic collection or function types
     * that cannot be checked when the code runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch reads firstArg, secondArg and thirdArg in that order. An exception that a
        // branch does not catch propagates out of run() on whatever thread executes it.
        when (selector) {
            // Refreshes a tracker from a query result: it swaps in the new queue, moves the
            // playing and reading records only when rows exist, fills in current if it is unset,
            // and then rebuilds timelines.
            0 ->
            {
                // QueryStoreUpdater
                val updater = firstArg as QueryStoreUpdater
                val result = secondArg as QueryResult
                // Nullable here, but it is required to be non-null whenever the result has at
                // least one row.
                val fallback = thirdArg as Record?
                val collector = updater.collector
                val rows = result.records()
                val tracker = collector.tracker
                val player = collector.player
                // Checked before any tracker field is written, so a null player throws without
                // leaving the tracker half updated.
                Objects.requireNonNull(player)
                // The queue is replaced every time, even by an empty result.
                tracker.queue = RecordCodec.copyOf(rows)
                // With no rows, playing and reading keep their earlier values, so only the queue
                // changes.
                if (!rows.isEmpty()) {
                    tracker.playing = rows.get(0) as Record
                    // Throws NullPointerException when rows exist but no fallback record was
                    // captured.
                    Objects.requireNonNull(fallback)
                    tracker.reading = fallback
                }
                // An existing current entry is kept. The lookup runs only when it is null, and it
                // uses the queue and playing record assigned just above.
                if (tracker.current == null) {
                    tracker.current = ResourceBuilder.findCurrent(
                        player,
                        tracker.queue as RecordCodec,
                        tracker.playing as Record?,
                        tracker.period as PeriodInfo?
                    )
                }
                // Runs on every path, after current has been settled.
                tracker.updateTimelines((player as PlayerCore).timeline())
            }
            // Sends an error to a MethodChannel result, but only if that result and method are
            // still the ones recorded as pending.
            1 ->
            {
                // PendingResultHolder
                val result = firstArg as MethodChannel.Result
                val method = secondArg as String
                val error = thirdArg as EventField
                val holder = PendingResultHolder

                val errorCode = error.first as String
                // The message may be null. The code must be a String, or the cast throws.
                val errorMsg = error.second as String?

                var fired = false
                // The check and the clearing happen together under the holder's lock. Of any paths
                // racing to answer the same result, only one sees a match, because a result may be
                // answered only once.
                synchronized(holder) {
                    if (holder.pendingResult === result && holder.pendingMethod == method) {
                        holder.pendingResult = null
                        holder.pendingMethod = ""
                        fired = true
                    }
                }
                // The reply is sent after the lock is released, so the result callback never runs
                // while the holder's monitor is held.
                if (fired) result.error(errorCode, errorMsg, null)
            }
            // Releases an audio track and then gives up one reference to a shared executor.
            2 ->
            {
                // ExecutorHolder
                val capturedTrack = firstArg as AudioTrack
                val loopThread = secondArg as Handler
                val cascadeTarget = thirdArg as PlayerEventDispatcher
                try {
                    // The buffered data is flushed before release, while the track is still
                    // usable.
                    capturedTrack.flush()
                    capturedTrack.release()
                } finally {
                    // The finally block runs even if flush or release throws. Posting happens only
                    // while the handler's looper thread is alive, because a task posted to a
                    // finished looper would never run.
                    val threadAlive = loopThread.getLooper().getThread().isAlive()
                    if (threadAlive) {
                        loopThread.post(RenderTask(cascadeTarget, 4))
                    }
                    synchronized(ExecutorHolder.lockObject) {
                        // Reference count: with two users, the first release takes the count from
                        // 2 to 1 and keeps the executor. The second takes it from 1 to 0 and shuts
                        // it down.
                        ExecutorHolder.refCount = ExecutorHolder.refCount - 1

                        val refCount = ExecutorHolder.refCount
                        if (refCount == 0) {
                            val executor = ExecutorHolder.sharedExecutor
                            executor!!.shutdown()
                            // Cleared under the same lock as the count, so the next user that
                            // takes a reference finds no stale, shut-down executor.
                            ExecutorHolder.sharedExecutor = null
                        }
                    }
                }
            }
            // Marks the exporter as stopped, shuts its executor down, and registers an
            // ExportCallback in mode 0 on the task that the shutdown returns.
            3 ->
            {
                // Exporter
                val exporter = firstArg as Exporter
                val holder = secondArg as TaskSource
                val source = thirdArg as TaskSource
                exporter.running = false
                val future = exporter.config.executorService.shutdown()
                future.addOnCompleteListener(ExportCallback(holder, future, source, 0))
            }
            // Releases one PAG view, if present, and then hands the texture entry back to the
            // renderer's handler thread.
            4 ->
            {
                // PagRenderer
                val renderer = firstArg as PagRenderer
                // Null skips the release, but the texture entry is still processed.
                val pagView = secondArg as PagView?
                val entry = thirdArg as TextureRegistry.SurfaceTextureEntry?
                val looperHandler = renderer.handler
                try {
                    if (pagView != null) {
                        try {
                            // A RuntimeException or Error is only logged, so one failed release
                            // does not stop the follow-up post.
                            pagView.release()
                        } catch (e: RuntimeException) {
                            Log.e("FlutterPagPlugin", "Failed to release PAG render resources", e)
                        } catch (e: Error) {
                            Log.e("FlutterPagPlugin", "Failed to release PAG render resources", e)
                        }
                    }
                } finally {
                    // Placed in finally, so the entry is posted even when release throws something
                    // not caught above. A null entry posts nothing.
                    if (entry != null) {
                        looperHandler.post(
                            RenderTask(12, renderer, entry)
                        )
                    }
                }
            }
            // Stops a view and clears its cache, then reports the outcome for path back on the
            // renderer's handler.
            5 ->
            {
                // PagRenderer
                val renderer = firstArg as PagRenderer
                val view = secondArg as PagView
                val path = thirdArg as String
                var freed = false
                try {
                    view.stop()
                    view.setComposition(null)
                    // The cache is freed only when both the surface and renderSurface exist. When
                    // either is missing, the step is skipped but still counts as success.
                    if (view.getSurface() != null && view.renderSurface != null) {
                        view.getSurface().freeCache()
                        view.getSurface().clearAll()
                    }
                    // Stays false if any earlier step threw, and that value is passed on through
                    // ClearTask.
                    freed = true
                } catch (e: RuntimeException) {
                    Log.e("FlutterPagPlugin", "Failed to clear PAG renderer cache entry $path", e)
                } catch (e: Error) {
                    Log.e("FlutterPagPlugin", "Failed to clear PAG renderer cache entry $path", e)
                }
                val delivery = renderer.handler
                // Posted in every case, so the handler side always gets an answer for path,
                // whether or not clearing succeeded.
                delivery.post(ClearTask(1, renderer, path, view, freed))
            }
            // Releases every view in the list and then posts the reply once.
            6 ->
            {
                // PagRenderer
                val renderer = firstArg as PagRenderer
                val views = secondArg as ArrayList<PagView>
                val reply = thirdArg as ArrayList<Any>
                for (v in views) {
                    try {
                        // A failed release is logged and the loop goes on, so later views are
                        // still released.
                        v.release()
                    } catch (e: RuntimeException) {
                        Log.e("FlutterPagPlugin", "Failed to release PAG render resources", e)
                    } catch (e: Error) {
                        Log.e("FlutterPagPlugin", "Failed to release PAG render resources", e)
                    }
                }
                val delivery = renderer.handler
                // Posted once, after all views have been attempted.
                delivery.post(RenderTask(14, renderer, reply))
            }
            // Finishes a shutdown: a failed holder task is only logged at FINE level. The future
            // is completed either way, and the flag is set after that.
            7 ->
            {
                val exporter = firstArg as StateHolder
                val holder = secondArg as TaskSource
                val future = thirdArg as TaskSource
                if (!holder.isSuccessful()) {
                    LogHolder.logger.log(Level.FINE, "Exporter failed")
                }
                future.complete()
                (exporter.value as AtomicBoolean).set(true)
            }
            // Applies a server connection result: it records the peer address, registers the
            // handle by local port when it has a registration, and then notifies listeners.
            8 ->
            {
                // ServerSession
                val session = firstArg as ServerSession
                val address = secondArg as String
                val result = thirdArg as ServerHandle
                val session2 = session.session
                val slot = session2.slot as ConnectionHolder
                val state = slot.state

                slot.peer = address
                val registration = result.registration()
                // Without a registration, nothing is added and connected is left as it was.
                // Listeners are still notified below.
                if (registration != null) {
                    val responses = state.responses
                    val key = result.localPort
                    responses.registry.byPort.put(key, registration)
                    state.connected = true
                }
                // Called on both paths, so observers also see a peer change that has no
                // registration.
                state.notifyChanged()
            }
            // Writes the captured bytes to the writer's stream.
            9 ->
            {
                // OutputWriter
                val outputWriter = firstArg as OutputWriter
                val bytes = secondArg as ByteArray
                val stream = outputWriter.outputStream
                try {
                    // Any Exception from the write is swallowed, so the caller gets no signal that
                    // the bytes were not written.
                    stream.write(bytes)
                } catch (_: Exception) {
                }
            }
            // Ends an animation effect: the view leaves the container's transition state first,
            // and then the operation is told the effect is complete.
            10 ->
            {
                val container = firstArg as ViewGroup
                val view = secondArg as View
                val fragment = thirdArg as androidx.fragment.app.DefaultSpecialEffectsController.AnimationEffect
                container.endViewTransition(view)
                fragment.animationInfo.operation.completeEffect(fragment)
            }
            // Chooses which fragment's enter transition callback to read, based on whether the
            // transition is a pop.
            11 ->
            {
                val incoming = firstArg as androidx.fragment.app.SpecialEffectsController.Operation
                val outgoing = secondArg as androidx.fragment.app.SpecialEffectsController.Operation
                val effect = thirdArg as androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect

                val fragmentA = incoming.fragment
                val fragmentB = outgoing.fragment
                val isPop = effect.isPop

                // On a pop, the outgoing operation's fragment is used. Otherwise the incoming one
                // is used.
                if (isPop) {
                    fragmentB.getEnterTransitionCallback()
                } else {
                    fragmentA.getEnterTransitionCallback()
                }
            }
            // Same sequence as selector 3, but for a Scheduler and with ExportCallback mode 1.
            12 ->
            {
                // Scheduler
                val worker = firstArg as Scheduler
                val holder = secondArg as TaskSource
                val future = thirdArg as TaskSource
                worker.running = false
                val shutdownTask = worker.executorService.shutdown()
                shutdownTask.addOnCompleteListener(ExportCallback(holder, shutdownTask, future, 1))
            }
            // Handles a messaging intent and always completes the task source.
            13 ->
            {
                val service = firstArg as com.google.firebase.messaging.EnhancedIntentService
                val intent = secondArg as Intent
                val source = thirdArg as TaskCompletionSource<Any?>
                try {
                    service.handleIntent(intent)
                } finally {
                    // In finally, so the task gets a null result even if handling throws. The
                    // exception still leaves run().
                    source.setResult(null)
                }
            }
            // Selectors 14 through 18 pass the three values on unchanged, in the same order, to
            // the named static helper.
            14 ->
            {
                // SessionManager
                val manager = firstArg as SessionManager
                val context = secondArg as Context
                val session = thirdArg as PerfSession
                SessionManager.a(manager, context, session)
            }
            15 ->
            {
                // TransportManager
                val transport = firstArg as TransportManager
                val metric = secondArg as GaugeMetric
                val state = thirdArg as ApplicationProcessState
                TransportManager.f(transport, metric, state)
            }
            16 ->
            {
                // TransportManager
                val transport = firstArg as TransportManager
                val traceMetric = secondArg as TraceMetric
                val processState = thirdArg as ApplicationProcessState
                TransportManager.c(transport, traceMetric, processState)
            }
            17 ->
            {
                // TransportManager
                val transport = firstArg as TransportManager
                val metric = secondArg as NetworkRequestMetric
                val state = thirdArg as ApplicationProcessState
                TransportManager.d(transport, metric, state)
            }
            18 ->
            {
                // ConfigGetParameterHandler
                val handler = firstArg as ConfigStore
                val field = secondArg as String
                val container = thirdArg as ConfigContainer
                ConfigGetParameterHandler.a(handler, field, container)
            }
            // Starts an emoji font load through the provider registered for the font's authority,
            // on the given executor.
            19 ->
            {
                val font = firstArg as FontConfig
                val callback = secondArg as FontCallback
                val executor = thirdArg as ThreadPoolExecutor
                try {
                    val requestConfig = FontProvider.configFor(font.authority)
                    // A missing provider is raised as an exception, so it goes down the same
                    // failure path as any load error.
                    if (requestConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    // The executor is stored under the loader's lock, so it is visible to any
                    // thread that reads it under that lock. A loader of another type fails this
                    // cast and is reported through the catch.
                    val fontWrapper = requestConfig.loader as FontLoaderState
                    synchronized(fontWrapper.lock) {
                        fontWrapper.executor = executor
                    }
                    val result = requestConfig.loader
                    val wrapper = FontResultCallback(callback, executor)
                    // Results go through a wrapper that carries both the callback and the
                    // executor.
                    result.load(wrapper)
                } catch (t: Throwable) {
                    // Any Throwable, including the missing-provider case, reaches the callback,
                    // and the executor is then shut down because no load will use it.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            // Selectors 20 through 28 and the else branch pass their three values straight to the
            // named static helper, in the order captured.
            20 ->
            {
                // FlutterFirebaseAnalyticsPlugin
                val analytics = firstArg as FlutterFirebaseAnalyticsPlugin
                val tempDirPath = secondArg as String
                val src = thirdArg as TaskCompletionSource<*>
                FlutterFirebaseAnalyticsPlugin.v(analytics, tempDirPath, src)
            }
            21 ->
            {
                // FlutterFirebaseAuthUser
                val firebaseApp = firstArg as GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp
                val result = secondArg as GeneratedAndroidFirebaseAuth.Result<*>
                val flag = thirdArg as Boolean?
                FlutterFirebaseAuthUser.F(firebaseApp, result, flag)
            }
            22 ->
            {
                // FlutterFirebaseCorePlugin
                val plugin = firstArg as FlutterFirebaseCorePlugin
                val result = secondArg as PigeonResult
                val source = thirdArg as TaskCompletionSource<*>
                FlutterFirebaseCorePlugin.m(plugin, result, source)
            }
            23 ->
            {
                // FirebaseRemoteConfigPlugin
                val defaultKeys = firstArg as Map<String, Any>
                val remoteConfig = secondArg as FirebaseRemoteConfig
                val source = thirdArg as TaskCompletionSource<*>
                FirebaseRemoteConfigPlugin.j(defaultKeys, remoteConfig, source)
            }
            24 ->
            {
                // FirebaseRemoteConfigPlugin
                val result = firstArg as PigeonResult
                val plugin = secondArg as FirebaseRemoteConfigPlugin
                val source = thirdArg as TaskCompletionSource<*>
                FirebaseRemoteConfigPlugin.e(result, plugin, source)
            }
            25 ->
            {
                // FlutterFirebaseMessagingPlugin
                val plugin = firstArg as FlutterFirebaseMessagingPlugin
                val options = secondArg as Map<String, Any>
                val source = thirdArg as TaskCompletionSource<*>
                FlutterFirebaseMessagingPlugin.m(plugin, options, source)
            }
            26 ->
            {
                // FlutterFirebasePerformancePlugin
                val url = firstArg as String
                // An unchecked cast. A value that is not a function fails here, but a function
                // with other parameter types fails only when it is invoked.
                val method = secondArg as (Any?) -> Unit
                val telemetryClient = thirdArg as FlutterFirebasePerformancePlugin
                FlutterFirebasePerformancePlugin.g(url, method, telemetryClient)
            }
            27 ->
            {
                // FlutterFirebasePerformancePlugin
                val metric = firstArg as HttpMetricOptions
                val callback = secondArg as (Any?) -> Unit
                val telemetryClient = thirdArg as FlutterFirebasePerformancePlugin
                FlutterFirebasePerformancePlugin.e(metric, callback, telemetryClient)
            }
            28 ->
            {
                // WebViewClientProxyApi.WebViewClientImpl
                val clientImpl = firstArg as WebViewClientProxyApi.WebViewClientImpl
                val webView = secondArg as WebView
                val request = thirdArg as WebResourceRequest
                WebViewClientProxyApi.WebViewClientImpl.c(clientImpl, webView, request)
            }
            else ->
            {
                // WebViewClientProxyApi.WebViewClientImpl
                val clientImpl = firstArg as WebViewClientProxyApi.WebViewClientImpl
                val webView = secondArg as WebView
                val clientCertRequest = thirdArg as ClientCertRequest
                WebViewClientProxyApi.WebViewClientImpl.u(clientImpl, webView, clientCertRequest)
            }
        }
    }
}
