/*
 * Wraps one untyped value whose meaning is set by the integer kind, and implements many unrelated
 * callback interfaces whose methods each cast that value to the type they need. Each constructor
 * fixes kind and builds value: a copied Bundle of notification fields, a LongAdder counter, a
 * StateFlow state holder, a description builder, a message prefix, and other containers. A method
 * works only on an instance whose value has the type it casts to; any other pairing fails at the
 * cast. The largest group reads notification fields through getStringWithFallback and parses them
 * into numbers, JSON arrays, light and vibration settings, and localized strings.
 */
package app.notification

import actions.DeferredAction
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import arrays.ArrayLists
import auth.AuthSession
import background.LightweightExecutor
import blocking.BlockingExecutor
import clock.NtpClock
import clocks.WallTimeSource
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonIOException
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import consumers.ConsumerCallback
import errors.NoBranchException
import events.Listener
import flow.StateFlow
import flowcore.FlowSymbols
import functions.CaseFunction
import inject.ContextProvider
import intercept.Interceptor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.IllegalFormatException
import java.util.MissingFormatArgumentException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.LongAdder
import listener.ChangeListener
import logging.Logger
import lookup.Evaluator1
import lookup.Key
import media.LiveMediaSource
import menu.CascadingPopup
import menu.MenuInfo
import menu.PopupMenuItem
import menu.PopupMenuModel
import metrics.DescriptionBuilder
import metrics.Instrument
import org.json.JSONArray
import org.json.JSONException
import profile.Reporter
import providers.ContextHolder
import records.IdRecord
import recycler.Callback
import recycler.LayoutManager
import recycler.LayoutParams
import app.dispatch.DispatchTask as ResultRunnable
import session.SessionMarker
import settings.DataCollectionSettings
import app.datastore.ErrorState
import app.datastore.InitialState
import app.datastore.LoadingState
import app.datastore.ProviderFactory
import state.SessionLifecycleClient
import app.datastore.State
import app.datastore.SuccessState
import telemetry.LoggingClient
import telemetry.LoggingServiceProxy
import timing.UptimeSource
import transport.ContextFactory
import util.LazyUtils
import wechat.OpenCallback
import widget.Disposable
import widget.Lifecycle
import widget.Observer
import windowlayout.ConsumerHandler
import windowlayout.Subscription

/**
 * Only get, reset and toString branch on kind. Every other member casts value directly, so the
 * caller must pick the constructor that matches the methods it will call.
 */
open class NotificationParams : DescriptionBuilder, IWXAPIEventHandler, RemoteCall,
    Reporter,
    ChangeListener,
    Callback,
    Evaluator1,
    Listener,
    Interceptor,
    Disposable,
    Lifecycle,
    Observer {
    // Selects which role this instance plays and how `value` is interpreted
    @JvmField
    val kind: Int

    /**
     * Only this constructor lets the caller supply value directly. Roles that need a ClassLoader,
     * LayoutManager, CascadingPopup, TelemetryData, Type, ContextHolder, ContextProvider,
     * LiveMediaSource, OpenCallback or ProfileInstallReceiver must be built through it.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Set once by each constructor and read by nearly every method. It stays null for flag values
     * that constructor(flags) does not handle.
     */
    @JvmField
    var value: Any? = null

    /**
     * Kinds 4, 8, 11, 12 and 13 each get a fresh, empty container. Any other flags value leaves
     * value null. For example, NotificationParams(8) holds a LongAdder at zero for add, sum,
     * sumThenReset and reset.
     */
    constructor(flags: Int) {
        this.kind = flags
        when (flags) {
            4 -> {
                value = SparseArray<Any>()
            }

            8 -> {
                value = LongAdder()
            }

            11 -> {
                value = ConcurrentHashMap<Any, Any>(16)
            }

            12 -> {
                value = LinkedHashMap<Any, Any>()
            }

            13 -> {
                // The flow starts at InitialState, so the first updateState call always installs
                // the new state.
                value = StateFlow(InitialState.INSTANCE)
            }
        }
    }

    /**
     * The copy keeps later changes to the caller's Bundle out of the lookups here. A null payload
     * throws NullPointerException with the message "data".
     */
    constructor(payload: Bundle?) {
        this.kind = 14
        if (payload == null) {
            throw NullPointerException("data")
        }
        this.value = Bundle(payload)
    }

    constructor(
        dataCollectionDefaultChange: DataCollectionSettings,
        logger: Logger,
        blockingExecutor: BlockingExecutor,
        lightWeightExecutor: LightweightExecutor,
        sessionLifecycleClient: SessionLifecycleClient
    ) {
        this.kind = 18
        // Kind 18 holds a lazy wrapper from LazyUtils.createLazy around a ProviderFactory built
        // from sessionLifecycleClient and the constant 3.
        this.value = LazyUtils.createLazy(
            ProviderFactory(
                sessionLifecycleClient,
                3
            )
        )
        SessionMarker()
    }

    constructor(message: String) {
        this.kind = 16
        // Kind 16 stores a prefix that info and warn pass as the name to formatMessage. For
        // example, uid 10123, pid 4567 and message "Split" give "UID: [10123]  PID: [4567] Split",
        // with two spaces before PID.
        value = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + message
    }

    constructor(collection: HashSet<*>) {
        this.kind = 17
        // The result is a plain ArrayList in the set's iteration order, detached from the original
        // set.
        value =
            ArrayList(Collections.unmodifiableList(ArrayList(collection)))
    }

    constructor(incoming: MutableList<*>) {
        this.kind = 10
        // Kind 10 keeps the converted numbers for indexForLong and indexForDouble.
        value = ArrayLists.toDoubleArray(incoming)
    }

    constructor(logger: MessageDeliveryException, messageId: String) {
        this.kind = 0
        // Kind 0 holds a counter builder with value 1. setDefaultUnit, setDescription, build and
        // toString all act on this builder.
        value =
            MessageBuilderJsonKey(messageId, InstrumentType.COUNTER, 1, logger)
    }

    private fun noop() {
    }

    override fun indexForLong(iArr: Array<Key>, d: Long): Int {
        // Searches the DoubleArray built by the MutableList constructor through
        // ArrayLists.indexOfLong. indexForDouble below does the same through indexOfDouble.
        return ArrayLists.indexOfLong((value as DoubleArray), d)
    }

    override fun indexForDouble(iArr: Array<Key>, d: Double): Int {
        return ArrayLists.indexOfDouble((value as DoubleArray), d)
    }

    override fun setDefaultUnit(): DescriptionBuilder {
        (value as MessageBuilderJsonKey).unit =
            "1"
        return this
    }

    /**
     * Writes the held TelemetryData into a parcel obtained from the service, sends it with code 1,
     * and only then completes the task with null. If zad throws, setResult is never reached.
     */
    override fun accept(client: Any?, taskCompletionSource: Any?) {
        @Suppress("UNCHECKED_CAST")
        val source = taskCompletionSource as TaskCompletionSource<Void>
        val service: zaa = (client as LoggingClient).getService() as LoggingServiceProxy
        val data = value as TelemetryData
        val parcel = service.zaa()
        zac.zab(parcel, data)
        service.zad(1, parcel)
        source.setResult(null)
    }

    override fun add(x: Long) {
        (value as LongAdder).add(x)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun build(): Instrument {
        // The builder's result is cast to CounterInstrument, so build fails at the cast if
        // buildWith returns another Instrument type.
        return (value as MessageBuilderJsonKey).buildWith(CaseFunction(14)) as CounterInstrument
    }

    override fun sumThenReset(): Long {
        // Returns the running total and zeroes the counter in one call. Updates that run at the
        // same moment may land in either the returned sum or the next one.
        return (value as LongAdder).sumThenReset()
    }

    override fun removePendingHover(menu: PopupMenuModel, item: MenuItem) {
        (value as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onStateChanged(payload: Int) {
    }

    override fun onProgress(type: Int, nestingLevel: Float) {
    }

    override fun onSelected(value: Int) {
    }

    override fun get(): Any? {
        // Kind 20 builds a new ContextFactory on every call, with fresh wall-time and uptime
        // sources. Every other kind treats value as a ContextProvider and returns the context's
        // package name. A null package name throws NullPointerException.
        when (kind) {
            20 -> {
                val context = (this.value as ContextHolder).context as Context
                val wallTime = WallTimeSource(6)
                val uptime = UptimeSource(6)
                return ContextFactory(context, wallTime, uptime)
            }

            else -> {
                val packageName = ((this.value as ContextProvider).get() as Context).packageName
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return packageName
            }
        }
    }

    override fun onResultReceived(i: Int, bundle: Any?) {
        // Codes outside the listed ones, such as 9, keep the empty tag and are logged at debug
        // level.
        var logTag = ""
        when (i) {
            1 -> logTag = "RESULT_INSTALL_SUCCESS"
            2 -> logTag = "RESULT_ALREADY_INSTALLED"
            3 -> logTag = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> logTag = "RESULT_NOT_WRITABLE"
            5 -> logTag = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> logTag = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> logTag = "RESULT_IO_EXCEPTION"
            8 -> logTag = "RESULT_PARSE_EXCEPTION"
            10 -> logTag = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> logTag = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        // If the result is an error, display it as an error, otherwise show a debug message
        if (i == 6 || i == 7 || i == 8) {
            // For codes 6 to 8, bundle must be a Throwable or null, because it is cast and logged
            // as the cause.
            Log.e("ProfileInstaller", logTag, bundle as Throwable?)
        } else {
            Log.d("ProfileInstaller", logTag)
        }
        (this.value as ProfileInstallReceiver).resultCode = i
    }

    /**
     * Keys the kind-12 LinkedHashMap by each record's first id, and the first record with a given
     * id wins. For example, records A and B both starting with id 5 leave only A stored. A record
     * with no ids is skipped.
     */
    fun registerByFirstId(record: IdRecord) {
        @Suppress("UNCHECKED_CAST")
        val map = value as LinkedHashMap<Any?, Any?>
        val ids = record.ids
        if (ids.size > 0 && !map.containsKey(ids[0])) {
            map[record.ids[0]] = record
        }
    }

    override fun getChildStart(child: View): Int {
        // Measures from the outer edge of the child's decoration and margin. For example, top 100,
        // decoration inset 8 and top margin 4 give 88. getChildEnd, getParentStart and
        // getParentEnd apply the same vertical rule.
        return child.top - (child.layoutParams as LayoutParams).decorInsets.top - (child.layoutParams as LayoutParams).topMargin
    }

    fun addConsumer(
        obj: Any,
        clazz: kotlin.jvm.internal.ClassReference,
        activity: Activity,
        consumer: ConsumerCallback
    ): Subscription {
        // value must be a ClassLoader. The proxy implements the Consumer interface loaded from it,
        // and each call on the proxy is routed through ConsumerHandler to consumer.
        val proxy = Proxy.newProxyInstance(
            value as ClassLoader,
            arrayOf(loadConsumerClass()),
            ConsumerHandler(clazz, consumer)
        )
        // Both reflective lookups throw NoSuchMethodException if obj lacks a method with exactly
        // these parameter classes.
        obj.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass())
            .invoke(obj, activity, proxy)
        val method = obj.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        // The Subscription keeps the same proxy instance so the remove method can later unregister
        // the exact listener that was added.
        return Subscription(method, obj, proxy)
    }

    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // A new lookup runs on each call. The Class returned must be the one the target's methods
        // were declared with, or getMethod in addConsumer will not match.
        return (value as ClassLoader).loadClass("java.util.function.Consumer")
    }

    fun currentState(): State? {
        return (value as StateFlow).getValue() as State?
    }

    /**
     * Retries until compareAndSet succeeds, so a state changed by another thread between the read
     * and the write is read again. ErrorState and InitialState are always replaced. SuccessState
     * is replaced only by a higher version: a stored version 3 survives a new version 2 and is
     * replaced by version 4. LoadingState is written back unchanged. Any other value, including
     * null, throws NoBranchException.
     */
    fun updateState(newState: State) {
        val flow = value as StateFlow
        var current: Any?
        var next: Any?
        do {
            current = flow.getValue()
            val currentState = current as State?
            next = currentState
            if (currentState is ErrorState || currentState == InitialState.INSTANCE) {
                next = newState
            } else if (currentState is SuccessState) {
                if (newState.version > currentState.version) {
                    next = newState
                }
            } else if (currentState !is LoadingState) {
                throw NoBranchException()
            }
            // null values are passed to compareAndSet as the flow's null symbol
            val nullSymbol = FlowSymbols.NULL
            if (current == null) {
                current = nullSymbol
            }
            if (next == null) {
                next = nullSymbol
            }
        } while (!flow.compareAndSet(current, next))
    }

    fun onClockSynced() {
        val source = value as LiveMediaSource
        // The offset is read under NtpClock's lock, so initialized and offsetMs come from one
        // consistent moment. Before initialization the fixed constant is used instead.
        val offset = synchronized(NtpClock.lock) {
            if (NtpClock.initialized) NtpClock.offsetMs else -9223372036854775807L
        }
        source.realtimeOffsetMs = offset
        // The refresh runs after the new offset is stored, so it sees that offset.
        source.refresh(true)
    }

    /**
     * Keeps only keys that start with "google.c.a." plus the key "from". For example,
     * {google.c.a.c_id, from, gcm.n.title} gives {google.c.a.c_id, from}. The loop reads the
     * original's keys while removing from the copy, so the set being iterated never changes.
     */
    fun getAnalyticsParams(): Bundle {
        val data = value as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    fun info(message: String, vararg args: Any?) {
        // Formatting happens only when the tag is loggable at this level. value, normally the
        // kind-16 prefix, becomes the name in the message.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(value as String?, message, *args))
        }
    }

    fun warn(message: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatMessage(value as String?, message, *args))
        }
    }

    override fun getParentStart(): Int {
        // Together with getParentEnd, this marks the usable vertical span inside the padding. For
        // example, height 800 with padding 16 top and 16 bottom gives the range 16 to 784.
        return (value as LayoutManager).getPaddingTop()
    }

    override fun postDelayedNext(fragment: PopupMenuModel, item: PopupMenuItem) {
        // Clearing with a null token removes every pending callback on the handler, not just this
        // menu's, so only one delayed hover step is ever pending.
        val handler = (value as CascadingPopup).hoverHandler
        handler.removeCallbacksAndMessages(null)
        val anchors = (value as CascadingPopup).showingMenus
        val currentIndex = anchors.indexOfFirst { (it as MenuInfo).menu === fragment }
        // A menu that is no longer showing gets no delayed step.
        if (currentIndex == -1) return
        // The next anchor is the menu shown after this one, or null when this menu is the last.
        val nextAnchor = anchors.getOrNull(currentIndex + 1) as MenuInfo?
        handler.postAtTime(
            DeferredAction(this, nextAnchor, item, fragment, 2),
            fragment,
            SystemClock.uptimeMillis() + 200
        )
    }

    override fun onReq(req: BaseReq) {
        // Only this request type triggers the callback. All other requests are ignored.
        if (req is ShowMessageFromWX.Req) {
            (value as OpenCallback).invoke()
        }
    }

    override fun onResp(resp: BaseResp?) {
        // A response of type 19 runs the callback and skips all authorization handling.
        if (resp?.getType() == 19) {
            (value as OpenCallback).invoke()
            return
        }
        val session = AuthSession.INSTANCE
        val authResp = resp as? SendAuth.Resp ?: return
        // The pending result is taken only when the response's state matches the stored one. Both
        // fields are cleared inside the lock, so a repeated response with the same state finds
        // nothing. On a mismatch the pending result is left in place.
        val result = synchronized(session) {
            val pending = AuthSession.pendingResult ?: return
            if (authResp.state != AuthSession.pendingState) {
                return
            }
            AuthSession.pendingResult = null
            AuthSession.pendingState = ""
            pending
        }
        // The result is delivered on the main handler, outside the lock.
        AuthSession.mainHandler.post(ResultRunnable(8, result, authResp))
    }

    /**
     * value must be a ParameterizedType whose first type argument is a concrete Class. For
     * example, EnumMap<Color, String> gives an empty EnumMap keyed by Color.class. A raw EnumMap,
     * or one keyed by a type variable, throws JsonIOException.
     */
    override fun construct(): Any? {
        val typeToken = value as Type

        if (typeToken !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $typeToken")
        }
        val actualTypeArgument = typeToken.actualTypeArguments[0]
        if (actualTypeArgument !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $typeToken")
        }

        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(actualTypeArgument as Class<Nothing>)
    }

    override fun reset() {
        // Only the kind-8 counter is affected. For every other kind, reset does nothing.
        when (this.kind) {
            8 -> (this.value as LongAdder).reset()
        }
    }

    override fun setDescription(description: String): DescriptionBuilder {
        (this.value as MessageBuilderJsonKey).description = description
        return this
    }

    override fun sum(): Long {
        return (value as LongAdder).sum()
    }

    override fun toString(): String {
        // Kind 0 describes the builder under this class's simple name. Kind 8 prints the counter's
        // current sum. Other kinds use the default Object text.
        when (kind) {
            0 -> return (value as MessageBuilderJsonKey).describe(NotificationParams::class.java.simpleName)

            8 -> return (value as LongAdder).toString()

            else -> return super.toString()
        }
    }

    override fun getParentEnd(): Int {
        val layoutManager = this.value as LayoutManager
        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    override fun getChildAt(index: Int): View? {
        return (this.value as LayoutManager).getChildAt(index)
    }

    override fun getChildEnd(child: View): Int {
        // Mirrors getChildStart on the bottom edge. For example, bottom 300, inset 8 and margin 4
        // give 312.
        return child.bottom + (child.layoutParams as LayoutParams).decorInsets.bottom + (child.layoutParams as LayoutParams).bottomMargin
    }

    /**
     * True for "1" or any casing of "true". A missing key gives null, which parseBoolean treats as
     * false.
     */
    fun getBoolean(extras: String): Boolean {
        val property = this.getStringWithFallback(extras)
        return "1" == property || java.lang.Boolean.parseBoolean(property)
    }

    /**
     * A missing or empty field gives null. A value such as "12:30" fails to parse, is logged
     * without the "gcm.n." prefix, and also gives null.
     */
    fun getEventTime(): Long? {
        val value = getStringWithFallback("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            try {
                return value?.toLong()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripFcmPrefix("gcm.n.event_time") + "(" + value + ") into a long"
                )
            }
        }
        return null
    }

    /**
     * "42" gives 42. "4.2" or a value too large for an Int is logged and gives null.
     */
    fun getInteger(extras: String): Int? {
        val value = getStringWithFallback(extras)
        if (!TextUtils.isEmpty(value)) {
            try {
                return value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripFcmPrefix(extras) + "(" + value + ") into an int"
                )
            }
        }
        return null
    }

    /**
     * Malformed JSON is logged and treated like a missing field. Callers then fall back to their
     * own defaults.
     */
    fun getJsonArray(key: String): JSONArray? {
        val line = getStringWithFallback(key)
        if (!TextUtils.isEmpty(line)) {
            try {
                return JSONArray(line)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripFcmPrefix(key) + ": " + line + ", falling back to default"
                )
            }
        }
        return null
    }

    /**
     * Expects exactly three elements: a color string, then two numbers read with optInt, which
     * gives 0 for a non-numeric element. For example, ["#FF0000", 100, 200] gives [-65536, 100,
     * 200]. An unknown color string makes parseColor throw IllegalArgumentException, which the
     * second catch turns into null.
     */
    fun getLightSettings(): IntArray? {
        val lightSettings = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettingsIntArray = IntArray(3)
        try {
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            lightSettingsIntArray[0] = Color.parseColor(lightSettings.optString(0))
            // A parsed color equal to -16777216 is rejected through the same
            // IllegalArgumentException path.
            if (lightSettingsIntArray[0] == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettingsIntArray[1] = lightSettings.optInt(1)
            lightSettingsIntArray[2] = lightSettings.optInt(2)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $lightSettings. " + "Skipping setting LightSettings"
            )
            return null
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $lightSettings. " + e.message + ". " + "Skipping setting LightSettings"
            )
            return null
        }
        return lightSettingsIntArray
    }

    fun getLocalizationArgs(key: String): Array<out Any?>? {
        // For a key "gcm.n.title", this reads "gcm.n.title_loc_args", or its "gcm.notification."
        // form.
        val jsonArgs = getJsonArray(key + "_loc_args")
            ?: return null
        val locArgs = arrayOfNulls<String>(jsonArgs.length())
        // Each element becomes its string form. For example, [1, "a"] gives ["1", "a"].
        for (i in locArgs.indices) {
            locArgs[i] = jsonArgs.optString(i)
        }
        return locArgs
    }

    fun getLocalizationKey(key: String): String? {
        // Goes through getStringWithFallback, so the "gcm.notification." spelling of the key is
        // also accepted.
        return getStringWithFallback(key + "_loc_key")
    }

    /**
     * Resolution order: a literal value under featuresMap, then a string resource named by
     * featuresMap + "_loc_key" in the package given by string, formatted with the "_loc_args"
     * array if one is present. A missing key or resource gives null.
     */
    fun getLocalizedString(
        string: String,
        resources: Resources,
        featuresMap: String
    ): String? {
        // Check to see if the string was explicitly set as a field
        val value = getStringWithFallback(featuresMap)
        if (!TextUtils.isEmpty(value)) {
            return value
        }

        // Check to see if the string is loc_key
        val locKey = getLocalizationKey(featuresMap)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }

        // Check to see if the string is a resource in this package
        val resourceId = resources.getIdentifier(locKey, "string", string)
        // getIdentifier returns 0 when no string resource with that name exists in the given
        // package.
        if (resourceId == 0) {
            Log.w(
                "NotificationParams",
                stripFcmPrefix(featuresMap + "_loc_key") + " resource not found: " + featuresMap + " Default value will be used."
            )
            return null
        }

        // Try to retrieve the string resource with arguments, if any args
        val locArgs = getLocalizationArgs(featuresMap)
        if (locArgs == null) {
            return resources.getString(resourceId)
        }
        // Only MissingFormatArgumentException is caught. Other format errors from getString
        // propagate to the caller.
        return try {
            resources.getString(resourceId, *locArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripFcmPrefix(featuresMap) + ": " + Arrays.toString(locArgs) + " Default value will be used.",
                e
            )
            null
        }
    }

    /**
     * Looks up key, and if it is absent and starts with "gcm.n.", tries the "gcm.notification."
     * spelling. For example, with "gcm.n.title" absent and "gcm.notification.title" set to "Hi",
     * the result is "Hi". If both are absent, the original key is queried and the result is null.
     * A non-String value under the key also gives null from Bundle.getString.
     */
    fun getStringWithFallback(key: String): String? {
        var key = key
        val extras = value as Bundle
        if (!extras.containsKey(key)
            &&
            key.startsWith("gcm.n.")
        ) {
            val fallbackKey = if (key.startsWith("gcm.n."))
                key.replace(
                    "gcm.n.", "gcm.notification."
                )
            else key
            if (extras.containsKey(fallbackKey)) {
                key = fallbackKey
            }
        }
        return extras.getString(key)
    }

    fun getVibrateTimings(): LongArray? {
        val vibrateTimingsJsonArray =
            getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            // At least two entries are required. For example, [0, 500, 250] gives a three-element
            // LongArray, while [500] is logged and gives null.
            if (vibrateTimingsJsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val vibrateTimings = LongArray(vibrateTimingsJsonArray.length())

            // Note: vibrateTimingsJsonArray.length() >= 2
            for (i in vibrateTimings.indices) {
                // optLong(..) returns 0L on format errors for the value.
                vibrateTimings[i] = vibrateTimingsJsonArray.optLong(i)
            }
            return vibrateTimings
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $vibrateTimingsJsonArray. "
                        + "Skipping setting vibrateTimings."
            )
            return null
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $vibrateTimingsJsonArray. "
                        + "Skipping setting vibrateTimings."
            )
            return null
        }
    }

    companion object {

        /**
         * True only when the flag is exactly "1" under either spelling of the key. "true" or "01"
         * do not count.
         */
        @JvmStatic
        fun isNotificationFlagSet(extras: Bundle): Boolean {
            return "1" == extras.getString("gcm.n.e")
                    ||
                    "1" == extras.getString(
                "gcm.n.e".replace(
                    "gcm.n.",
                    "gcm.notification."
                )
            )
        }

        @JvmStatic
        fun stripFcmPrefix(self: String): String {
            // The prefix "gcm.n." is 6 characters, so "gcm.n.title" becomes "title". Keys with the
            // "gcm.notification." spelling are returned unchanged.
            return if (self.startsWith("gcm.n."))
                self.substring(6)
            else self
        }

        /**
         * With no tokens the message is used as is, so a literal % in it is never parsed. With
         * tokens, the text is formatted under Locale.US so numbers print the same on every device.
         * For example, ("X", "%d items", 3) gives "X : 3 items". A null name prints as "null".
         */
        @JvmStatic
        fun formatMessage(name: String?, message: String, vararg tokens: Any?): String {
            var message = message
            // Only format when there are arguments to substitute in.
            if (tokens.isNotEmpty()) {
                // Let other exceptions propagate up the stack so that the developer can see them.
                try {
                    message = String.format(java.util.Locale.US, message, *tokens)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $message", e)
                    // For example, "%d items" with token "a" fails the conversion and yields "%d
                    // items [a]", keeping the raw arguments visible.
                    message = "$message [${TextUtils.join(", ", tokens)}]"
                }
            }
            return "$name : $message"
        }
    }
}
