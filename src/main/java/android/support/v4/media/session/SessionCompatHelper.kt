/*
 * Holds only static helpers in a companion object and no instance members. They cover byte-array
 * concatenation and XOR with bounds checks, pre-API-28 fallbacks for TextView layout parameters,
 * baseline padding and line spacing, ActionMode callback wrapping on API 26-27, Bundle
 * unparceling, reflective system-property reads, and conversion of factor records into
 * PhoneMfaInfo or TotpMfaInfo. Most helpers keep no state. initAnalytics alone reads and writes
 * the shared fields initTime, launchEventSent and debugSettings, so its first call decides what
 * later calls do.
 */
package android.support.v4.media.session

import compat.VersionCompat
import settings.DebugSettings
import mfa.MfaInfo
import mfa.PhoneMfaInfo
import mfa.TotpMfaInfo
import jobs.CancellableJob
import text.TextLayoutParams
import wrapping.DeferredWrapper
import actionmode.ActionModeCallbackWrapper
import app.datastore.StoreAccessor
import preferences.UpdateBlock
import reporting.EventReporter
import launch.LaunchEventTask
import appswitch.AppSwitchStore
import widget.LayoutTextView

import android.app.Activity
import android.app.Application
import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.widget.TextView

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzahy

import java.nio.ByteBuffer
import java.security.GeneralSecurityException

abstract class SessionCompatHelper {
    companion object {
        /**
         * -1 means initAnalytics has not run yet; after its first call this holds that call's
         * wall-clock time in milliseconds.
         */
        @JvmField
        var initTime: Long = -1L

        @JvmField
        var launchEventSent = false

        @JvmField
        var defaultProp = ""

        /**
         * Replaced by every initAnalytics call, including duplicate calls that return early.
         */
        @JvmField
        var debugSettings = DebugSettings()

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concat(vararg arrays: ByteArray): ByteArray {
            // The first pass sums sizes with an overflow check before allocating. With arrays of
            // Int.MAX_VALUE - 10 and 20 bytes, the second test sees a total above MAX - 20 and
            // throws instead of wrapping negative.
            var totalLength = 0
            for (array in arrays) {
                if (totalLength > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLength += array.size
            }
            val result = ByteArray(totalLength)
            var offset = 0
            // The second pass copies each array at the running offset, keeping argument order;
            // with no arguments the result is empty.
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }

        @JvmStatic
        suspend fun runInContext(storeAccessor: StoreAccessor, block: Function2<*, *, *>): Any? {
            // Wraps the block in an UpdateBlock with null as its second argument and suspends
            // until the accessor's updateData returns.
            return storeAccessor.updateData(UpdateBlock(block, null))
        }

        @JvmStatic
        fun wrapIfNeeded(cancellableJob: CancellableJob): CancellableJob {
            // A job whose descriptor is already nullable is returned as is; any other job is
            // wrapped in a DeferredWrapper.
            if (cancellableJob.descriptor().isNullable()) return cancellableJob
            return DeferredWrapper(cancellableJob)
        }

        @JvmStatic
        fun buildTextLayoutParams(textView: LayoutTextView): TextLayoutParams {
            val sdkInt = Build.VERSION.SDK_INT
            // On API 28 and above the params come from the view's own text metrics; below that
            // they are rebuilt by hand from the paint, direction, break strategy and hyphenation.
            if (sdkInt >= 28) {
                return TextLayoutParams(VersionCompat.getTextMetricsParams(textView))
            }
            val paint = TextPaint(textView.paint)
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password fields are laid out left to right whatever the view's direction settings.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else {
                // Phone input: direction follows the locale's digits
                if (sdkInt >= 28 && (textView.inputType and 0xf) == 3) {
                    val directionality = Character.getDirectionality(
                        VersionCompat.getDigitStrings(DecimalFormatSymbols.getInstance(textView.textLocale))[0]
                            .codePointAt(0)
                    ).toInt()
                    heuristic = if (directionality != 1 && directionality != 2) TextDirectionHeuristics.LTR
                    else TextDirectionHeuristics.RTL
                } else {
                    val isRtl = textView.layoutDirection == 1
                    // Maps the View text-direction constants ANY_RTL, LTR, RTL, LOCALE and
                    // FIRST_STRONG_RTL to their heuristics, while 6 (FIRST_STRONG_LTR) keeps the
                    // default. Any other value, such as inherit or first-strong, gives
                    // FIRSTSTRONG_RTL only when the layout direction is RTL, and FIRSTSTRONG_LTR
                    // otherwise.
                    when (textView.textDirection) {
                        2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                        3 -> heuristic = TextDirectionHeuristics.LTR
                        4 -> heuristic = TextDirectionHeuristics.RTL
                        5 -> heuristic = TextDirectionHeuristics.LOCALE
                        6 -> {
                        }
                        7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (isRtl) {
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
            }
            return TextLayoutParams(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        fun initAnalytics(context: Context, settings: DebugSettings, activity: Activity) {
            // Settings are replaced before the duplicate check, so a repeated call still swaps in
            // the new settings.
            debugSettings = settings
            // A repeated call only logs and reports the duplicate, then returns without touching
            // the launch event or the lifecycle callbacks.
            if (initTime != -1L) {
                if (settings.loggingEnabled) {
                    Log.d("Convert:BDConvert", "BDConvert 重复初始化")
                }
                if ((debugSettings.reporter as EventReporter?) != null) {
                    EventReporter.reportDuplicateInit(1, null)
                }
                return
            }
            if (settings.loggingEnabled) {
                Log.d("Convert:BDConvert", "BDConvert init")
            }
            initTime = System.currentTimeMillis()
            val currentSettings = debugSettings
            if (launchEventSent) {
                if (currentSettings.loggingEnabled) {
                    Log.d("Convert:BDConvert", "already sendLaunchEvent")
                }
                if ((debugSettings.reporter as EventReporter?) != null) {
                    EventReporter.reportLaunchEventExists(3, null)
                }
            } else {
                // The flag is set before the thread starts, so this path starts the launch task
                // only while the flag is still false.
                launchEventSent = true
                Thread(LaunchEventTask(context, 0)).start()
            }
            val application: Application = activity.application
            val callbacks = AppSwitchStore.lifecycleCallbacks
            application.registerActivityLifecycleCallbacks(callbacks)
            // Registering the callbacks does not replay events that already happened, so the
            // current activity's start is passed in by hand.
            callbacks.onActivityStarted(activity)
            AppSwitchStore.launchTime = System.currentTimeMillis()
            AppSwitchStore.preferences = activity.getSharedPreferences("sp_name_app_switch_event", 0)
        }

        @JvmStatic
        fun setFirstBaselineTop(view: TextView, height: Int) {
            // Negative heights throw in this helper and the two below, while 0 passes the check.
            if (height < 0) {
                throw IllegalArgumentException()
            }
            if (Build.VERSION.SDK_INT >= 28) {
                VersionCompat.setFirstBaselineToTopHeight(view, height)
                return
            }
            val fontMetricsInt = view.paint.fontMetricsInt
            // top and ascent are negative, so the top padding becomes height + top: height 40 with
            // top -30 gives 10. Heights not above |top| leave the padding unchanged.
            val top = if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        @JvmStatic
        fun setLastBaselineBottom(view: TextView, height: Int) {
            if (height < 0) {
                throw IllegalArgumentException()
            }
            val fontMetricsInt = view.paint.fontMetricsInt
            // bottom and descent are positive, so the bottom padding becomes height - bottom:
            // height 20 with bottom 8 gives 12. Unlike the top helper, this one has no API 28
            // path.
            val bottom = if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
            if (height > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        @JvmStatic
        fun setLineHeight(view: TextView, height: Int) {
            if (height < 0) {
                throw IllegalArgumentException()
            }
            // getFontMetricsInt(null) returns the font's natural line spacing, and the difference
            // is added to every line. A target of 24 against a natural 19 adds 5, and a smaller
            // target gives a negative extra.
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (height != fontHeight) {
                view.setLineSpacing((height - fontHeight).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun getSystemProperty(key: String, defaultValue: String): String {
            var value: String? = null
            try {
                // The static SystemProperties.get is reached through reflection, with the class
                // object passed as the receiver.
                val clazz = Class.forName("android.os.SystemProperties")
                value = clazz.getMethod("get", String::class.java, String::class.java)
                    .invoke(clazz, key, defaultValue) as String?
            } catch (e: Exception) {
                // Falls back to an empty string
            }
            return value ?: ""
        }

        @JvmStatic
        fun safeUnparcel(bundle: Bundle?): Bundle? {
            if (bundle == null) {
                return null
            }
            // The class loader is set before unparceling so that Parcelable types in the bundle
            // can be resolved.
            bundle.classLoader = SessionCompatHelper::class.java.classLoader
            return try {
                // isEmpty() forces the lazy unparcel, so a corrupt bundle throws here and becomes
                // null instead of failing later at the caller.
                bundle.isEmpty()
                bundle
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                null
            }
        }

        @JvmStatic
        fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Unwraps only on API 26 and above; below that a wrapper is returned as is.
            return if (callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) callback.wrappedCallback
            else callback
        }

        @JvmStatic
        fun wrapCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            val sdkInt = Build.VERSION.SDK_INT
            // Wraps only on API 26 and 27, and never a null or already wrapped callback, so
            // repeated calls do not nest wrappers.
            return if (sdkInt >= 26 && sdkInt <= 27 && callback !is ActionModeCallbackWrapper && callback != null)
                ActionModeCallbackWrapper(callback, view)
            else callback
        }

        @JvmStatic
        fun xorBuffers(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
            // Each buffer needs at least length bytes remaining; the loop then advances the
            // positions of all three buffers by length.
            if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (i in 0 until length) {
                output.put((first.get().toInt() xor second.get().toInt()).toByte())
            }
        }

        @JvmStatic
        fun xorBytes(firstOffset: Int, first: ByteArray, secondOffset: Int, second: ByteArray, length: Int): ByteArray {
            // Written as size - length < offset, which cannot overflow the way offset + length
            // could. With first.size 10, length 4 and firstOffset 7, 6 < 7 throws.
            if (length < 0 || first.size - length < firstOffset || second.size - length < secondOffset) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            val result = ByteArray(length)
            for (i in 0 until length) {
                result[i] = (first[i + firstOffset].toInt() xor second[i + secondOffset].toInt()).toByte()
            }
            return result
        }

        @JvmStatic
        fun xorArrays(first: ByteArray, second: ByteArray): ByteArray {
            if (first.size != second.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            // Equal lengths are required, so both arrays are XORed whole from offset 0.
            return xorBytes(0, first, 0, second, first.size)
        }

        @JvmStatic
        fun toMfaInfo(factorInfo: zzahy?): MfaInfo? {
            // A non-empty zze() takes precedence, so the record becomes PhoneMfaInfo even when
            // zzb() is also set.
            if (factorInfo != null) {
                if (!TextUtils.isEmpty(factorInfo.zze())) {
                    val uid: String = factorInfo.zzd()
                    val displayName = factorInfo.zzc()
                    val enrollmentTime = factorInfo.zza()
                    val phoneNumber = factorInfo.zze()
                    Preconditions.checkNotEmpty(phoneNumber)
                    return PhoneMfaInfo(uid, displayName, enrollmentTime, phoneNumber)
                }
                // Otherwise a non-null zzb() yields TotpMfaInfo; a null record or one with neither
                // value returns null.
                if (factorInfo.zzb() != null) {
                    val uid: String = factorInfo.zzd()
                    val displayName = factorInfo.zzc()
                    val enrollmentTime = factorInfo.zza()
                    val totpInfo = factorInfo.zzb()
                    Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.")
                    return TotpMfaInfo(uid, displayName, enrollmentTime, totpInfo)
                }
            }
            return null
        }

        @JvmStatic
        fun toMfaInfoList(list: List<zzahy>?): ArrayList<MfaInfo> {
            // Null or empty input yields a new empty list. Entries that map to null are dropped,
            // so the result can be shorter than the input.
            if (list != null && !list.isEmpty()) {
                val result = ArrayList<MfaInfo>()
                for (factorInfo in list) {
                    val mfaInfo = toMfaInfo(factorInfo)
                    if (mfaInfo != null) {
                        result.add(mfaInfo)
                    }
                }
                return result
            }
            return ArrayList()
        }
    }
}
