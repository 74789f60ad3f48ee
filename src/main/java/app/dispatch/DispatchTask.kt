/*
 * Runs one deferred action chosen by an integer type code, casting target and payload to the types
 * that code expects and calling into them. Callers build an instance with a code and two untyped
 * objects, then hand it to a thread, Handler or executor as a Runnable. Several branches lock
 * shared objects (the provider, the collection, DataCache.lock, the scheduler, the payment
 * session) so that the fields they read and change move together with other threads that lock the
 * same object. Code 11 posts a new instance with code 12 to a Handler, so one route-change notice
 * is handled in two steps on possibly different threads.
 */
package app.dispatch

import app.bridge.ComponentListener
import app.bridge.Counters
import app.bridge.PlaybackState
import app.bridge.PlaybackUpdate
import app.bridge.PlayerCore
import app.bridge.PlaylistTimeline
import app.bridge.SinkEvent
import app.bridge.SourceHolder
import app.analytics.AnalyticsEvent
import app.analytics.MetricsCollector
import app.audio.ScoState
import app.audiosink.AudioOutput
import app.audiosink.AudioSinkListener
import app.audiosink.OutputCapabilities
import app.audiosink.RoutingCallback
import app.channel.EventProcessor
import app.checks.StateChecks
import app.config.SinkHolder
import app.diskcache.CacheEntry
import app.diskcache.CacheSnapshot
import app.diskcache.DiskCache
import app.event.ChannelEvent
import app.inject.ValueSource
import app.loader.DataCache
import app.notification.EventDispatcher
import app.loader.ListRequest
import app.mediacodec.LoadCallback
import app.logging.ErrorLog
import app.looper.GuardedTask
import app.looper.MediaProcessor
import app.media.PlaylistBundle
import app.messages.MessageEvent
import app.messages.MessageHandler
import payment.plugin.WeChatHelper as PaymentSession
import app.playlist.PlaylistCallback
import app.playlist.PlaylistItem
import app.playlist.PlaylistLoader
import app.provider.DeferredProvider
import app.provider.LazyCollection
import app.sco.ScoRequest
import app.source.PeriodId
import app.threads.ThreadSettings
import app.update.StatusUpdate
import app.util.ListenerUtil
import app.work.WorkItem
import app.work.WorkScheduler
import app.work.WorkState
import app.work.WorkStep
import core.EventField
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRouting
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.Uri
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import com.google.firebase.messaging.w_2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.function.Consumer

/**
 * The pair of target and payload must match the code; a mismatch shows up only when run() casts
 * them, as a ClassCastException.
 */
class DispatchTask(val type: Int, val target: Any?, val payload: Any?) :
    Runnable {

    /**
     * Hands the payload value to a DeferredProvider once: a second call finds delegate no longer
     * EMPTY and throws. The pending handler is taken and the delegate set inside one synchronized
     * block, so both fields change together under the provider's monitor; the handler itself is
     * called after the lock is released.
     */
    private fun runProvideResult() {
        val provider = target as DeferredProvider
        val source = payload as ValueSource
        if (provider.delegate !== DeferredProvider.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val handler = synchronized(provider) {
            val pending = provider.handler
            provider.handler = null
            provider.delegate = source
            pending
        }
        // The waiting handler gets the value; with none waiting, the provider's no-op handler does.
        handler.handle(source)
    }

    /**
     * While values is still null the source is queued in pending without being read; once values
     * exists, source.get() is called and its result stored instead. Holding the collection's lock
     * makes the null check and the add one step, so values cannot appear between them from another
     * thread that also locks the collection.
     */
    private fun runAddPendingItem() {
        val collection = target as LazyCollection
        val source = payload as ValueSource
        synchronized(collection) {
            val values = collection.values
            if (values == null) {
                collection.pending.add(source)
            } else {
                values.add(source.get())
            }
        }
    }

    /**
     * Fetches the bytes for a URL, preferring the disk cache: on a miss it downloads into a new
     * cache entry, flushes, and reads the entry back, so both paths end with a snapshot. The whole
     * method runs under DataCache.lock, so two loads cannot download into the same key at once.
     * The callback gets null when nothing could be read, and every registered listener is then
     * given the finish time.
     */
    private fun runLoadPage() {
        val url = payload as String
        val callback = target as LoadCallback
        synchronized(DataCache.lock) {
            var errorMsg = ""
            // Disk and memory caches are both addressed by this key derived from the URL, not by
            // the URL itself.
            val key = DataCache.cacheKey(url)
            var snapshot: CacheSnapshot? = null
            try {
                snapshot = DataCache.diskCache?.get(key)
                if (snapshot == null) {
                    Log.d("DataLoadHelper", "loadPag load from network")
                    // A null editor skips the download; the later get() then reads whatever entry
                    // exists for the key, if any.
                    val editor = DataCache.diskCache?.edit(key)
                    if (editor != null) {
                        val stream = editor.newOutputStream()!!
                        // A failed download aborts the edit instead of committing it.
                        if (DataCache.download(url, stream)) {
                            // commits the edit, dropping the entry when writing failed
                            val cache = editor.cache as DiskCache
                            if (editor.hasErrors) {
                                DiskCache.completeEdit(cache, editor, false)
                                cache.remove((editor.entry as CacheEntry).key)
                            } else {
                                DiskCache.completeEdit(cache, editor, true)
                            }
                        } else {
                            editor.abort()
                        }
                    }
                    // Flushing and re-reading turns the freshly written entry into a snapshot, so
                    // the reading code below serves both cache hits and new downloads.
                    DataCache.diskCache?.flush()
                    snapshot = DataCache.diskCache?.get(key)
                }
            } catch (e: IOException) {
                Log.e("DataLoadHelper", "loadPag load from network erro: $e")
                errorMsg = "loadPag load from network error: $e"
            }
            var bytes: ByteArray? = null
            if (snapshot != null) {
                Log.d("DataLoadHelper", "loadPag load from snapShot")
                try {
                    // Only the entry's first stream is read, copied in 1024-byte chunks until
                    // read() returns -1; a 2500-byte entry takes reads of 1024, 1024 and 452
                    // bytes.
                    snapshot.streams[0].use { input ->
                        ByteArrayOutputStream().use { output ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            bytes = output.toByteArray()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("DataLoadHelper", "loadPag load from snapShot erro: $e")
                    errorMsg = "loadPag load from network error: $e"
                }
            }
            val data = bytes
            Log.d("DataLoadHelper", "loadPag bytes size: ${data?.size}")
            // Missing or empty data is not put in the memory cache, and an existing memory entry
            // for the key is never replaced.
            if (data != null && data.size != 0) {
                if (DataCache.memoryCache.get(key) == null) {
                    DataCache.memoryCache.put(key, data)
                }
            }
            // The callback and listeners run while DataCache.lock is still held, so any other load
            // waits until they return.
            callback.invoke(data)
            for (listener in DataCache.listeners) {
                listener.onLoadFinished(System.currentTimeMillis())
            }
        }
    }

    /**
     * Codes 0 through 28 each have a branch; any other value reaches the else branch, which
     * expects ThreadSettings and a Runnable.
     */
    override fun run() {

        when (type) {
            27 -> {
                runLoadPage()
            }

            // Answers the call with an empty list only when the request is already marked done;
            // otherwise this branch sends nothing.
            28 -> {
                val request = target as ListRequest
                val result = payload as MethodChannel.Result
                if (request.done.get()) {
                    result.success(ArrayList<Any>())
                }
            }

            26 -> {
                val consumer = target as Consumer<StatusUpdate>
                consumer.accept(payload as StatusUpdate)
            }

            // Only the entry's key is used, as the handler; the entry's value is ignored.
            25 -> {
                val entry = target as Map.Entry<*, *>
                val message = payload as MessageEvent
                val key = entry.key as MessageHandler
                key.handle(message)
            }

            24 -> {
                runAddPendingItem()
            }

            23 -> {
                runProvideResult()
            }

            // Processes with the processor's own config and a fixed 0 as the third argument,
            // storing the return value in latestResult and replacing any earlier one.
            22 -> {
                val processor = target as MediaProcessor
                val dispatcher = payload as EventDispatcher
                processor.latestResult.set(processor.process(dispatcher, processor.config, 0))
            }

            // The signal is prepared before the state lock is taken; the state is then refreshed
            // and the wrapped task run while the lock is held, so the nested task sees the
            // refreshed state and no other holder of state.lock runs in between.
            21 -> {
                val guardedTask = target as GuardedTask
                val next = payload as DispatchTask
                guardedTask.signal.prepare()
                val state = guardedTask.state
                synchronized(state.lock) {
                    state.refresh()
                    next.run()
                }
            }

            // Moves the item from queued to started and reschedules it together with every item
            // that had already started. The started set is copied before the item is added, so the
            // loop covers only earlier items and iterates a snapshot that schedule() cannot change
            // under it.
            20 -> {
                val scheduler = target as WorkScheduler
                val workItem = payload as WorkItem
                synchronized(scheduler) {
                    val waitingList = HashSet(scheduler.started as HashSet<WorkItem>)
                    (scheduler.queued as HashSet<WorkItem>).remove(workItem)
                    (scheduler.started as HashSet<WorkItem>).add(workItem)
                    val handle = workItem.currentStep?.handle
                    // When the current step has no handle or its state is not active, the step's
                    // key is removed from keyed, so a later lookup by that key no longer finds an
                    // entry.
                    if (handle == null || !(handle.value as WorkState).isActive()) {
                        if (workItem.currentStep?.key() != null) {
                            (scheduler.keyed as HashMap<Any?, Any?>).remove(workItem.currentStep?.key())
                        }
                    }
                    scheduler.schedule(workItem)
                    for (waiting in waitingList) {
                        scheduler.schedule(waiting)
                    }
                }
            }

            // Codes 3 to 7 each forward one android.media.metrics event to the collector's session
            // through the matching report method.
            3 -> {
                val collector = target as MetricsCollector
                val trackChangeEvent = payload as TrackChangeEvent
                collector.session.reportTrackChangeEvent(trackChangeEvent)
            }

            4 -> {
                val collector = target as MetricsCollector
                val networkEvent = payload as NetworkEvent
                collector.session.reportNetworkEvent(networkEvent)
            }

            5 -> {
                val collector = target as MetricsCollector
                val playbackErrorEvent = payload as PlaybackErrorEvent
                collector.session.reportPlaybackErrorEvent(playbackErrorEvent)
            }

            6 -> {
                val collector = target as MetricsCollector
                val playbackMetrics = payload as PlaybackMetrics
                collector.session.reportPlaybackMetrics(playbackMetrics)
            }

            7 -> {
                val collector = target as MetricsCollector
                val playbackStateEvent = payload as PlaybackStateEvent
                collector.session.reportPlaybackStateEvent(playbackStateEvent)
            }
            // Passes the sink event through ListenerUtil.dispatch to the listeners registered on
            // the player behind the component listener.
            10 -> {
                val dispatcher = target as EventDispatcher
                val event = payload as SinkEvent
                val listener = dispatcher.listener as AudioSinkListener
                ListenerUtil.dispatch((listener as ComponentListener).player.listeners, event)
            }

            // The routed device is read now and, only when there is one, code 12 is posted with it
            // to the listener's Handler, so the capability check runs on that handler's thread.
            11 -> {
                val routingListener = target as w_2
                val routedDevice = (payload as AudioRouting).routedDevice
                if (routedDevice != null) {
                    (routingListener.d as Handler).post(DispatchTask(12, routingListener, routedDevice))
                }
            }

            // Tells the Dart side the plugin is attached, passing the binding id; any exception
            // from invokeMethod is logged rather than thrown out of run().
            0 -> {
                val channel = target as MethodChannel
                val bindingId = payload as String

                try {
                    channel.invokeMethod("onPluginAttached", bindingId)
                    Log.d(
                        "| JPUSH | Flutter | Android | ",
                        "JPushPlugin sent onPluginAttached callback with bindingId: $bindingId"
                    )
                } catch (e: Exception) {
                    ErrorLog.logFailure(
                        e,
                        StringBuilder("JPushPlugin failed to send onPluginAttached callback: "),
                        "| JPUSH | Flutter | Android | "
                    )
                }
            }

            // Applies a playback update only when all pending operations are acknowledged: each
            // update subtracts its ack count, so with 2 pending acks an update carrying 1 only
            // records its discontinuity, if any, and the next update carrying 1 brings the count
            // to 0 and publishes its state.
            1 -> {
                val player = target as PlayerCore
                val update = payload as PlaybackUpdate
                player.pendingOperationAcks -= update.operationAcks
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (player.pendingOperationAcks == 0) {
                    val newState = update.state as PlaybackState
                    val newTimeline = newState.timeline
                    val wasEmpty = player.playbackState.timeline.isEmpty()
                    var windowIndex = -1
                    // Going from a non-empty to an empty timeline clears the masking window index
                    // and position.
                    if (!wasEmpty && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    // Child timelines are paired with source holders purely by index, so
                    // checkState fails if the two counts differ.
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        StateChecks.checkState(timelines.size == player.sourceHolders.size)
                        for (i in timelines.indices) {
                            (player.sourceHolders[i] as SourceHolder).timeline = timelines[i]
                        }
                    }
                    var hasNewPosition = true
                    var positionUs = -9223372036854775807L
                    // A discontinuity yields a new position unless both timelines are empty or
                    // both the period and the position match the current state.
                    if (player.pendingDiscontinuity) {
                        val bothEmpty = newState.timeline.isEmpty() && player.playbackState.timeline.isEmpty()
                        val samePeriod = newState.periodId == player.playbackState.periodId
                        val samePosition = newState.positionUs == player.playbackState.startPositionUs
                        if (bothEmpty || samePeriod && samePosition) {
                            hasNewPosition = false
                        }
                        if (hasNewPosition) {
                            windowIndex = player.currentWindowIndex()
                            // For a period that is not an ad, the position is shifted by the
                            // period's offsetUs, e.g. 2,000,000 us into a period with offsetUs
                            // 500,000 gives 2,500,000 us; ad periods and empty timelines pass the
                            // position through unchanged.
                            if (!newTimeline.isEmpty() && !newState.periodId.isAd()) {
                                val requestedUs = newState.positionUs
                                val period = player.period
                                newTimeline.fillPeriod(newState.periodId.uid, period)
                                positionUs = requestedUs + period.offsetUs
                            } else {
                                positionUs = newState.positionUs
                            }
                        }
                    } else {
                        windowIndex = -1
                        positionUs = -9223372036854775807L
                        hasNewPosition = false
                    }
                    // Cleared before updatePlaybackInfo so the flag is not carried into the next
                    // update; the stored reason is passed on as is.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        newState,
                        1,
                        hasNewPosition,
                        player.pendingDiscontinuityReason,
                        positionUs,
                        windowIndex,
                        false
                    )
                }
            }

            9 -> {
                val dispatcher = target as EventDispatcher
                // waits until any concurrent update of the counters has finished
                synchronized(payload as Counters) {
                }
                // Once the counters lock has been passed, an analytics event is sent with the
                // event time of the queue's reading period.
                val listener = dispatcher.listener as AudioSinkListener
                val analytics = (listener as ComponentListener).player.analytics
                analytics.send(
                    analytics.eventTimeFor(analytics.queue.readingPeriod as PeriodId),
                    1013,
                    AnalyticsEvent(5)
                )
            }

            // Answers the call with a map of the auth response; null text fields become empty
            // strings, so the map holds no null values.
            8 -> {
                val result = target as MethodChannel.Result
                val resp = payload as SendAuth.Resp

                val map = hashMapOf(
                    "errCode" to resp.errCode,
                    "errStr" to (resp.errStr ?: ""),
                    "code" to (resp.code ?: ""),
                    "state" to (resp.state ?: ""),
                )

                result.success(map)
            }

            // Reports the exception as an error only when a result object was given; a null target
            // makes this branch do nothing.
            15 -> {
                target as MethodChannel.Result?
                val exception = payload as Exception
                target?.error("alipay_failed", exception.message, null)
            }

            14 -> {
                target as MethodChannel.Result
                val error = payload as EventField
                val errorCode = error.first as String
                val errorMessage = error.second as String

                // The error is sent only if this result is still the session's pending one;
                // clearing it under the session lock means a second report through this branch for
                // the same result finds it cleared and sends nothing.
                val shouldReport = synchronized(PaymentSession) {
                    if (PaymentSession.pendingResult === target) {
                        PaymentSession.pendingResult = null
                        true
                    } else {
                        false
                    }
                }
                if (shouldReport) {
                    target.error(errorCode, errorMessage, null)
                }
            }

            // Builds a fixed-shape map: success and canceled come from comparing errCode with the
            // SDK's OK and user-cancel codes, code is errCode as a string, and null text fields
            // become empty strings.
            13 -> {
                target as MethodChannel.Result
                val msg = payload as BaseResp
                val responseError = hashMapOf(
                    "channel" to "wechat",
                    "success" to (msg.errCode == BaseResp.ErrCode.ERR_OK),
                    "canceled" to (msg.errCode == BaseResp.ErrCode.ERR_USER_CANCEL),
                    "code" to msg.errCode.toString(),
                    "message" to (msg.errStr ?: ""),
                    "transaction" to (msg.transaction ?: "")
                )
                target.success(responseError)
            }

            12 -> {
                val routingListener = target as w_2
                val audioRoutingDevice = payload as AudioDeviceInfo
                // Does nothing unless the listener holds a callback and the sink has a
                // capabilities receiver; an unchanged device is skipped, so repeated notices for
                // the same device do not recompute capabilities.
                if ((routingListener.e as RoutingCallback?) != null) {
                    val receiver = ((routingListener.c as SinkHolder).sink as AudioOutput).capabilitiesReceiver

                    if (receiver != null && audioRoutingDevice != receiver.routedDevice) {
                        receiver.routedDevice = audioRoutingDevice

                        val capabilities = OutputCapabilities.resolve(
                            receiver.context,
                            receiver.attributes,
                            audioRoutingDevice
                        )
                        receiver.update(capabilities)
                    }
                }

            }

            // Checks whether SCO is now in the requested state: connected expects isBluetoothScoOn
            // true, disconnected expects false. A mismatch completes the request with the
            // legacy_sco_timeout error and false, a match with no error and true.
            2 -> {
                val scoTarget = target as ScoState
                val scoRequest = payload as ScoRequest
                val isBluetoothSco = (scoRequest.audioManager as AudioManager).isBluetoothScoOn

                val result = when (scoTarget) {
                    ScoState.OUTPUT_DEVICE_STATE_CONNECTED -> isBluetoothSco
                    ScoState.OUTPUT_DEVICE_STATE_DISCONNECTED -> !isBluetoothSco
                }

                val error = if (!result) "legacy_sco_timeout" else null
                scoRequest.complete(error, result)
            }

            // Looks up the bundle for the item's URI in the callback's tracker and refreshes it
            // with true.
            16 -> {
                val loader = target as PlaylistLoader
                val item = payload as PlaylistItem
                val holder = loader.holder
                val uri = item.uri
                ((holder.value as PlaylistCallback).tracker.bundles.get(uri) as PlaylistBundle).refresh(true)
            }

            17 -> {
                val processor = target as EventProcessor
                val event = payload as ChannelEvent
                processor.process(event)

            }

            // The flag is reset before load() so that code running inside load() already sees it
            // as false.
            18 -> {
                val bundle = target as PlaylistBundle
                val uri = payload as Uri
                bundle.loadPending = false
                bundle.load(uri)
            }

            // The action runs first, then the step is recorded and onStep called, so onStep sees
            // the step only after its action has finished; if the action throws, neither happens.
            19 -> {
                val workItem = target as WorkItem
                val step = payload as WorkStep

                step.action.run()
                workItem.currentStep = step
                workItem.onStep.run()
            }

            else -> {
                // Sets the current thread's priority and, when one is given, its StrictMode thread
                // policy, then runs the payload on this thread; both settings stay on the thread
                // after the payload returns.
                val settings = target as ThreadSettings
                val runnable = payload as Runnable
                android.os.Process.setThreadPriority(settings.priority)
                val policy = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
        }

    }

    /**
     * Builds a code-27 page load with the callback as target and the URL as payload.
     */
    constructor(url: String, callback: LoadCallback, startTime: Long) : this(
        27,
        callback,
        url
    )
}
