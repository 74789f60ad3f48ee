/*
 * Reads a device identifier by one of three routes chosen by the constructor's kind and gives
 * fixed answers for the other interfaces it implements. In getOaid, kind 9 binds to a service and
 * reads a string over a raw binder transaction, kind 10 reads the first row of a content provider,
 * and any other kind asks IdentifierClient and registers a content observer if none exists. The
 * companion holds state shared by every instance: the once-only launch report flag, a state store
 * and two preset instances. It also has helpers that forward uaid results and marshal event
 * bundles to bytes.
 */
package deviceid

import stats.StatCallback

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

import binding.BlockingServiceConnection
import com.google.protobuf.Internal
import com.google.protobuf.compiler.PluginProtos

import codec.RecordCodec

import identifier.IdentifierClient
import identifier.IdentifierObserver
import media.MediaFormat
import oaid.OaidSource
import report.ReportEvent
import store.StateStore
import subtitle.TextParser
import subtitle.TextParserFactory
import time.TimeSource
import uaid.UaidDispatcher
import ui.SelectionCallback
import ui.SelectionHost
import validation.ValueValidator

class DeviceIdProvider(val kind: Int) : ValueValidator, Internal.EnumLiteMap<PluginProtos.CodeGeneratorResponse.Feature>,
    OaidSource, TextParserFactory, TimeSource, SelectionCallback {
    // The id source that SdkUtils hands to DeviceIds.readId; set by the SDK that owns the provider.
    @JvmField
    var source: Any? = null

    override fun acceptsString(o: Any?): Boolean {
        // Both branches test the same thing, so the result does not depend on kind: true only for
        // a String or null.
        return when (kind) {
            1 -> o is String || o == null
            else -> o is String || o == null
        }
    }
    override fun getSupportLevel(mediaFormat: MediaFormat): Int {
        return 1
    }
    override fun onSelectionChanged(currentQueue: SelectionHost, selectedSubtitle: Boolean) {
    }
    override fun createParser(mediaFormat: MediaFormat): TextParser {
        // No format is accepted, matching supportsFormat returning false, so any call here throws.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }
    override fun canSeek(trackSelection: SelectionHost): Boolean {
        return false
    }
    override fun findValueByNumber(number: Int): PluginProtos.CodeGeneratorResponse.Feature? {
        // The generated enum's forNumber returns null for numbers it does not define.
        return PluginProtos.CodeGeneratorResponse.Feature.forNumber(number)
    }
    override fun supportsFormat(format: MediaFormat): Boolean {
        return false
    }
    override fun getOaid(context: Context?): String? {
        // Stays null when a route fails or finds nothing.
        var oaid: String?
        when (kind) {
            9 -> {
                // Bind to the identifier service and read the id over its binder interface.
                var localClientIdentify: String? = null
                val connection = BlockingServiceConnection(1)
                var localIntent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                localIntent.setPackage("com.huawei.hwid")
                // This route needs a non-null context; the !! throws otherwise.
                val isBindSuccessful = context!!.bindService(localIntent, connection, Context.BIND_AUTO_CREATE)
                if (isBindSuccessful) {
                    // Any exception from getService, transact or readException turns into a null
                    // id, and the finally block unbinds only after a successful bind.
                    localClientIdentify = try {
                        val binder: IBinder = connection.getService()
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        try {
                            // The interface token must match the descriptor the remote service
                            // checks. readException rethrows a remote failure before the reply
                            // string is read.
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            binder.transact(1, data, reply, 0)
                            reply.readException()
                            reply.readString()
                        } finally {
                            // Recycling in finally returns both parcels to the pool even when
                            // transact throws.
                            reply.recycle()
                            data.recycle()
                        }
                    } catch (ex: Exception) {
                        null
                    } finally {
                        context.unbindService(connection)
                    }
                }
                oaid = localClientIdentify
            }
            10 -> {
                var oaidNew: String? = null
                // A null context leaves uri null, so no query runs and the id stays null.
                val uri =
                    context?.let { Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid") }
                val cursor: Cursor? = uri?.let {
                    context?.contentResolver?.query(
                        it,
                        null,
                        null,
                        null,
                        null
                    )
                }
                if (cursor != null) {
                    // Only the first row is read, and an empty cursor leaves the id null.
                    if (cursor.moveToNext()) {
                        oaidNew = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
                    }
                    cursor.close()
                }
                oaid = oaidNew
            }
            else -> {
                oaid = null
                val ctx: Context? = context
                if (ctx != null) {
                    IdentifierClient.getInstance(ctx)
                    if (IdentifierClient.supported) {
                        IdentifierClient.getInstance(ctx)
                        if (IdentifierClient.supported) {
                            oaid = IdentifierClient.oaid
                            if (oaid == null) {
                                // After queryId(0) the id is read again below, so a value the
                                // query stores is returned by this same call.
                                IdentifierClient.queryId(0)
                                // Watch the provider so a later id is picked up.
                                if (IdentifierClient.oaidObserver == null) {
                                    // The null check keeps a single observer across calls, and it
                                    // watches descendant URIs as well because of the true flag.
                                    val appContext = IdentifierClient.appContext
                                    val client = IdentifierClient.instance
                                    val observer = IdentifierObserver(null, 0)
                                    observer.client = client
                                    observer.type = 0
                                    IdentifierClient.oaidObserver = observer
                                    appContext.contentResolver.registerContentObserver(
                                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                        true,
                                        IdentifierClient.oaidObserver
                                    )
                                }
                                oaid = IdentifierClient.oaid
                            }
                        }
                    }
                }
            }
        }
        return oaid
    }
    override fun getTimestamp(): Long {
        return System.currentTimeMillis()
    }
    @Synchronized
    fun reportLaunchOnce() {
        // Locking on the companion makes the flag shared by all instances, not just this one. The
        // flag is set before the event is sent, so a send that fails is not tried again.
        synchronized(Companion) {
            if (reported) {
                return
            }
            reported = true
        }
        // The report sends the value "2" with no extras.
        val pbLaunchApp = ReportEvent("launch_app")
        pbLaunchApp.value = "2"
        pbLaunchApp.extras = null
        pbLaunchApp.send("Convert:EventReporterV2")
    }
    companion object {
        @JvmField
        var reported = false
        @JvmField
        var stateStore: StateStore? = null
        /**
         * Kinds 5 and 12 take the default route in getOaid.
         */
        @JvmField
        val typeFive: DeviceIdProvider = DeviceIdProvider(5)
        @JvmField
        val typeTwelve: DeviceIdProvider = DeviceIdProvider(12)
        @JvmStatic
        fun dispatchUaidResult(uaidResult: StatCallback) {
            UaidDispatcher.resultHandler.handle(uaidResult)
        }
        // Writes the events as bundles plus the sequence number into marshalled parcel bytes.
        @JvmStatic
        fun toParcelBytes(sequenceNumber: Long, events: RecordCodec): ByteArray {
            // Each event must convert to a Bundle, or the cast throws ClassCastException.
            val converter = io.sentry.protocol.a_2(23)
            val mapped = events.map { event ->
                converter.apply(event) as Bundle
            }
            val bundle = Bundle()
            // The list is stored under "c" and the sequence number under "d".
            bundle.putParcelableArrayList("c", ArrayList<Bundle>(mapped))
            bundle.putLong("d", sequenceNumber)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // apply runs recycle after marshall has already produced the bytes, so the returned
            // array does not depend on the recycled parcel.
            val byteArray: ByteArray = parcel.marshall().apply {
                parcel.recycle()
            }
            return byteArray
        }
    }
}
