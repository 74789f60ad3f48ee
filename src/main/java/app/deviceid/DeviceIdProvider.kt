/*
 * Bundles many unrelated callback and factory interfaces into one class, whose integer mode picks
 * the variant wherever a method has several. For device identifiers, asInterface turns a service
 * IBinder into the local interface or a proxy that holds the binder, and queryIdentifier then runs
 * Parcel transactions on that proxy, so both must be called on instances with the same mode; getId
 * instead reads an identifier through a content provider call. Other members create, configure and
 * start a MediaCodec behind an adapter, build JCA engines, unwrap task and result objects, and
 * build preference summaries. The companion's helpers share ExecutorHolder's lock, so the
 * scheduled executor is created at most once and SdkGuard's block decision is read consistently.
 */
package app.deviceid

import app.mediacodec.TaggedWrapper as SyncCodecAdapter
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.os.Trace
import android.text.TextUtils
import android.util.Pair
import android.view.Surface
import androidx.preference.ListPreference
import androidx.preference.Preference
import sdk.core.SdkException as ApiException
import api.ApiUrls
import api.LogCategory
import sdk.core.ApiRequest as Request
import sdk.core.RequestBatch
import auth.AuthException
import browser.DisplayMode
import chunk.ChunkIterator
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecInfo
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.PendingResultUtil.ResultConverter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configuration.CodecConfiguration
import containers.ArrayBackedMap
import containers.ArrayBackedSet
import crypto.EngineFactory
import datasource.DataSourceStream
import errors.LoadErrorAction
import events.EventTarget
import identity.ServiceConnector
import idservice.DeviceIdService
import idservice.DeviceIdServiceProxy
import idservice.DeviceIdServiceStub
import idservice.OpenDeviceIdService
import idservice.OpenDeviceIdServiceProxy
import idservice.OpenDeviceIdServiceStub
import idservice.SupplementaryIdService
import idservice.SupplementaryIdServiceProxy
import idservice.SupplementaryIdServiceStub
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.NoSuchElementException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.KeyAgreement
import app.audio.BackgroundTask as ScheduledJob
import logging.LogSettings
import logging.Logger
import oaid.IdResult as OaidResult
import oaid.IdProvider as OaidSource
import decoder.LoudnessRegistry as CodecSessionController
import prefs.SummaryProvider
import results.ResultHolder
import sdk.guard.SdkGuard
import scheduling.ExecutorHolder
import sdk.util.KeyValueCodec as Strings
import upstream.LoadCallback
import upstream.Loadable
import upstream.Loader
import upstream.ResponseParser
import util.ValueParser

/**
 * mode is fixed at construction and read only by asInterface, queryIdentifier and
 * getDigestInstance; every other method behaves the same for all modes.
 */
class DeviceIdProvider(@JvmField val mode: Int) : ServiceConnector, OaidSource, EngineFactory, DisplayMode, ResponseParser, ResultConverter, Continuation<Any, Any>, CodecAdapterFactory, EventTarget, LoadCallback, SummaryProvider, ChunkIterator {
    /**
     * The owner argument is dropped; only mode is stored.
     */
    constructor(owner: Any?, mode: Int) : this(mode)

    /**
     * Mode 27 matches none of the numbered cases in asInterface, queryIdentifier or
     * getDigestInstance, so all three take their else branch.
     */
    constructor() : this(27) {
        ArrayBackedMap(0)
        ArrayBackedSet()
    }

    /**
     * A null task fails the non-null assertion with an exception.
     */
    override fun then(task: Task<Any>?): Any? {
        // A sign-out failure with exactly this error code becomes an already-completed task with a
        // null result; any other outcome, success or failure, is passed on as the same task
        // object.
        return if (!task!!.isSuccessful && task.exception is AuthException && (task.exception as AuthException).errorCode == "ERROR_INTERNAL_SUCCESS_SIGN_OUT") {
            Tasks.forResult(null)
        } else {
            task
        }
    }
    /**
     * Each branch follows the usual binder-to-interface pattern, using a different interface
     * descriptor per mode.
     */
    override fun asInterface(iBinder: IBinder?): Any? {

        when (mode) {
            2 -> {
                SupplementaryIdServiceStub.VERSION
                if (iBinder == null) {
                    return null
                }
                // A non-null local interface means the service lives in this process and can be
                // called directly without parceling.
                val queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                if (queryLocalInterface != null && queryLocalInterface is SupplementaryIdService) {
                    return queryLocalInterface
                }
                // For a remote binder, a new proxy stores the binder so that queryIdentifier can
                // call transact on it.
                return SupplementaryIdServiceProxy().also { it.remote = iBinder }
            }
            3 -> {
                OpenDeviceIdServiceStub.VERSION
                if (iBinder == null) {
                    return null
                }
                val queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                if (queryLocalInterface != null && queryLocalInterface is OpenDeviceIdService) {
                    return queryLocalInterface
                }
                return OpenDeviceIdServiceProxy().also { it.remote = iBinder }
            }
            else -> {
                DeviceIdServiceStub.VERSION
                if (iBinder == null) {
                    return null
                }
                val queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService")
                if (queryLocalInterface != null && queryLocalInterface is DeviceIdService) {
                    return queryLocalInterface
                }
                return DeviceIdServiceProxy().also { it.remote = iBinder }
            }
        }
    }

    /**
     * Expects the object that asInterface returned for the same mode, since each branch casts it
     * to that mode's proxy class.
     */
    @Throws(RemoteException::class)
    override fun queryIdentifier(iInterface: Any?): Any? {
        when (mode) {
            2 -> {
                val proxyLocal = iInterface as SupplementaryIdService?
                return if (proxyLocal == null) null else {
                    val proxy = proxyLocal as SupplementaryIdServiceProxy
                    // Parcels come from a shared pool and are recycled in finally, so they return
                    // to the pool even when transact or readException throws.
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                        // Transaction code 3 is sent, and the reply's first string is this
                        // branch's result.
                        proxy.remote.transact(3, data, reply, 0)
                        // Rethrows any exception the remote side wrote into the reply before the
                        // result is read.
                        reply.readException()
                        reply.readString()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                }
            }
            // Makes two separate calls on the same binder, each with its own parcel pair, and
            // returns both answers as one Pair.
            3 -> {
                val service = iInterface as OpenDeviceIdService?
                return if (service == null) null else {
                    val remote = (service as OpenDeviceIdServiceProxy).remote
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    val queryIds: String?
                    try {
                        data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                        remote.transact(1, data, reply, 0)
                        reply.readException()
                        queryIds = reply.readString()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                    val limitData = Parcel.obtain()
                    val limitReply = Parcel.obtain()
                    // Declared before the try so the value set inside it is definitely assigned
                    // once the finally block has run.
                    val isTrackingLimited: Boolean
                    try {
                        limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                        remote.transact(2, limitData, limitReply, 0)
                        limitReply.readException()
                        // Any non-zero int counts as true; for example, a reply of 0 gives false
                        // and 1 or 2 gives true.
                        isTrackingLimited = limitReply.readInt() != 0
                    } finally {
                        limitReply.recycle()
                        limitData.recycle()
                    }
                    // The first value may be null when the reply held a null string.
                    Pair(queryIds, isTrackingLimited)
                }
            }
            else -> {
                // Unlike modes 2 and 3, this branch does not check for null before the cast.
                val idProvider = iInterface as DeviceIdService
                val proxy = idProvider as DeviceIdServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
                    // Only transaction code 1 is sent, and its string reply is returned straight
                    // from inside the try.
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                    return reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    /**
     * Returns true from API 29 upward, for example true on 29 and false on 28.
     */
    override fun isSupported(context: Context?): Boolean {
        return Build.VERSION.SDK_INT > 28
    }

    /**
     * Every failure path returns null: no provider, a null bundle, a non-zero or missing code, or
     * any exception thrown along the way.
     */
    override fun getId(context: Context?): OaidResult? {
        val idUri = Uri.parse("content://cn.nubia.identity/identity")
        try {
            // A null context fails the non-null assertion, which the outer catch turns into a null
            // return.
            val contentProvide = context!!.contentResolver.acquireContentProviderClient(idUri)
            if (contentProvide == null) {
                return null
            }
            // The client is closed in finally, so it is released even when the call throws.
            val bundle = try {
                contentProvide.call("getOAID", null, null)
            } finally {
                contentProvide.close()
            }
            if (bundle == null) {
                return null
            } else if (bundle.getInt("code", -1) == 0) {
                // The id may still be null if the bundle has no id string.
                return OaidResult(0).also { it.id = bundle.getString("id") }
            } else {
                TextUtils.isEmpty(bundle.getString("message"))
                return null
            }
        } catch (e: Exception) {
            e.message
            return null
        }
    }

    override fun onEvent(event: Int, eventTime: Any?) {
    }

    override fun getTrustedBrowserExtras(): Bundle? {
        return Bundle().apply {
            putInt("androidx.browser.trusted.displaymode.KEY_ID", 0)
        }
    }

    override fun onLoadCanceled(loadEventInfo: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    }

    override fun onLoadCompleted(loadEventInfo: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long) {
    }

    /**
     * Every load error ends the load at once, whatever the error count, because no retry is ever
     * requested.
     */
    override fun onLoadError(loadEventInfo: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException?, errorCount: Int): LoadErrorAction? {
        return Loader.DONT_RETRY
    }

    /**
     * Returns a KeyAgreement in mode 7, a KeyPairGenerator in mode 8, and a MessageDigest in every
     * other mode.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getDigestInstance(algorithm: String?, provider: Provider?): Any? {
        // With a null provider, the default provider lookup picks the implementation; an unknown
        // algorithm raises NoSuchAlgorithmException to the caller.
        return when (mode) {
            7 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            8 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        }
    }

    /**
     * Fails with ClassCastException for any Result that is not a ResultHolder.
     */
    override fun convert(result: Result?): Any? {
        return (result as ResultHolder).value
    }

    /**
     * Only the first line of the stream is parsed; the rest is never read.
     */
    @Throws(IOException::class)
    override fun parseResponse(url: Uri?, inputStream: DataSourceStream?): Any? {
        // readLine gives null on an empty stream, and that null is passed on to ValueParser.
        val reader = BufferedReader(InputStreamReader(inputStream))
        return ValueParser.parse(reader.readLine())
    }

    /**
     * The preference must be a ListPreference, or the cast throws.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        preference as ListPreference
        // A null or empty entry both fall back to the not_set string.
        return if (TextUtils.isEmpty(preference.entry)) {
            preference.context.getString(R.string.not_set)
        } else {
            preference.entry
        }
    }

    /**
     * If creating, configuring or starting the codec throws IOException or RuntimeException, the
     * codec is released and the same exception is rethrown, so no half-set-up codec is left open.
     */
    @Throws(IOException::class)
    override fun createDecoder(d: CodecConfiguration): CodecAdapter? {
        // Declared outside the try so the catch blocks can see whether creation got far enough to
        // release anything.
        var codec: MediaCodec? = null
        return try {
            codec = createCodec(d)
            Trace.beginSection("configureCodec")
            // Flag 8 configures the codec without an output surface on API 35+
            val flags = if (d.surface == null && (d.codecInfo as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                // For example, a null surface with detached-surface support on API 35 gives 8; a
                // non-null surface, no support or API 34 gives 0.
                8
            } else {
                0
            }
            codec.configure(d.mediaFormat as MediaFormat?, d.surface as Surface?, d.crypto as MediaCrypto?, flags)
            // Each Trace section is closed before the next one opens, so trace sections never
            // overlap.
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The running codec goes to the adapter together with the configuration's controller,
            // which may be null.
            SyncCodecAdapter(
                codec,
                d.controller as CodecSessionController?
            )
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    companion object {

        @JvmField
        var instance: DeviceIdProvider? = null

        /**
         * The codec is created by its exact name from codecInfo, not by MIME type, and the trace
         * section carries that name.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(d: CodecConfiguration): MediaCodec {
            val codecName = (d.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        /**
         * Returns 0 when SdkGuard blocks ExecutorHolder and 1 otherwise, read under the same lock
         * that guards executor setup.
         */
        @JvmStatic
        fun checkOptOut(): Int {
            // Holding the lock keeps this answer consistent with scheduleExecutorTask, which makes
            // the same check while creating the executor.
            synchronized(ExecutorHolder.getLock()) { return if (SdkGuard.isBlocked(ExecutorHolder::class.java)) 0 else 1 }
        }

        @JvmStatic
        fun scheduleExecutorTask() {
            // The check and the assignment happen under one lock, so concurrent callers cannot
            // each install their own executor.
            synchronized(ExecutorHolder.getLock()) {
                // Already scheduled once
                if (ExecutorHolder.getExecutor() != null) {
                    return
                }
                // One core thread, so scheduled runs of the job never overlap.
                val scheduledExecutor =
                    ScheduledThreadPoolExecutor(1)
                // When SdkGuard blocks, the new executor is not stored, and a Throwable from
                // storing it is swallowed.
                if (!SdkGuard.isBlocked(ExecutorHolder::class.java)) {
                    try {
                        ExecutorHolder.executor = scheduledExecutor
                    } catch (th: Throwable) {
                    }
                }
            }
            // Run at once, then once a day (in seconds)
            val initialDelay = 0L
            val period = 86400L
            val task = ScheduledJob(3)
            // Read outside the lock; when the executor was never stored, because of a block or a
            // swallowed error, this throws IllegalStateException and nothing is scheduled.
            val executor = ExecutorHolder.getExecutor() ?: throw IllegalStateException("Required value was null.")

            // At a fixed rate of 86400 seconds the job starts at once and then every 24 hours,
            // counted from its planned start times and not from when each run ends.
            executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.SECONDS)
        }

        /**
         * Logs a developer warning for each GET-style request, method 1, that lacks a fields
         * parameter, then returns the base URL from ApiUrls.
         */
        @JvmStatic
        fun validateRequests(requests: RequestBatch): URL {

            for (i in requests) {
                // A missing fields value and an empty string are both caught by isNullOrEmpty.
                if (1 == i.method && Strings.isNullOrEmpty(i.parameters.getString("fields"))) {
                    LogSettings.defaultLevel
                    Logger.log(
                        LogCategory.DEVELOPER_ERRORS,
                        "Request",
                        "GET requests for /" + (i.path ?: "") + " should contain an explicit \"fields\" parameter."
                    )
                }
            }

            try {
                // A batch of zero, two or more requests goes straight to the base URL without
                // looking at any single request.
                if (requests.requests.size != 1) {
                    return URL(ApiUrls.buildBaseUrl())
                }
                // A batch of exactly one request must hold a Request, or this cast throws.
                val request = requests.requests[0] as Request
                val overriddenURL = request.path
                if (request.method == 2 && overriddenURL != null && overriddenURL.endsWith(
                        "/videos"
                    )
                ) {
                    return URL(ApiUrls.buildBaseUrl())
                }
                return URL(ApiUrls.buildBaseUrl())
            } catch (e: MalformedURLException) {
                ApiException.defaults
                // A malformed base URL surfaces as ApiException, with the original exception kept
                // as its cause.
                throw ApiException("could not construct URL for request", e)
            }
        }
    }

    /**
     * Together with next returning false, this makes the iterator always empty: no element is ever
     * current, so both reads throw.
     */
    override fun readLong(): Long {
        throw NoSuchElementException()
    }

    override fun readPosition(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    override fun release() {

    }
}
