/*
 * Answers one-shot location requests from Dart over a method channel. requestLocation picks a
 * provider and posts a LocationTimeoutTask on the main handler. It then asks for a fix through
 * getCurrentLocation with a CurrentLocationConsumer on Android R and later, or through
 * requestSingleUpdate with a SingleUpdateListener before that. The fix callback, the timeout and
 * the exception paths share one AtomicBoolean and two references, to the listener and to the
 * cancellation signal. Each path ends in finishRequest, which lets only the first caller reply and
 * stops the path that did not win.
 */
package app.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.bridge.MultiHandler
import com.telsavan.ai.MainActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class LocationHandler(
    val activity: MainActivity,
    messenger: FlutterEngine,
) {
    /**
     * The timeout task is posted on this main-looper handler, and each fix callback removes it
     * from here before replying.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var pendingRequest: PendingLocationRequest? = null

    init {
        MethodChannel(messenger.dartExecutor.binaryMessenger, "com.telsavan/h5_location")
            .setMethodCallHandler(MultiHandler(this, 7))
    }

    /**
     * Returns null when no location permission is held. Otherwise it asks GPS and network for
     * their last fix, skips providers that are disabled or throw, and keeps the newest by time: a
     * GPS fix at time 1000 loses to a network fix at time 2000.
     */
    fun getBestLastKnownLocation(locationManager: LocationManager): Location? {
        if (!hasLocationPermission()) {
            return null
        }
        return listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER
        ).mapNotNull { provider ->
            val enabled = try {
                locationManager.isProviderEnabled(provider)
            } catch (_: Exception) {
                false
            }
            if (enabled) {
                try {
                    locationManager.getLastKnownLocation(provider)
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
        }.maxByOrNull { it.time }
    }

    /**
     * Either fine or coarse permission is enough to return true.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocation(call: MethodCall, result: MethodChannel.Result) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The accuracy value may arrive as any type, so it is stringified, trimmed and lowercased.
        // A missing value is not in the low set and therefore counts as high accuracy.
        val requestedAccuracy = call.argument<Any>("accuracy")
            ?.toString()
            ?.trim()
            ?.lowercase(Locale.ROOT)
        val lowAccuracy = requestedAccuracy in setOf("lowest", "low", "medium", "balanced")
        // A provider check that throws is treated as disabled.
        val networkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (_: Exception) {
            false
        }
        val gpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (_: Exception) {
            false
        }
        // GPS is preferred only when higher accuracy is asked for and fine location is granted.
        val provider = when {
            !lowAccuracy && gpsEnabled &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED -> LocationManager.GPS_PROVIDER
            // Otherwise network wins over GPS. So "low" with both providers enabled uses network,
            // and so does high accuracy with only coarse permission. GPS alone is the last choice.
            networkEnabled -> LocationManager.NETWORK_PROVIDER
            gpsEnabled -> LocationManager.GPS_PROVIDER
            else -> null
        }
        // With no provider enabled, the call fails at once, before any timeout is posted.
        if (provider == null) {
            result.error(
                "location_service_disabled",
                "No location provider is enabled.",
                null
            )
            return
        }
        // Both camelCase and snake_case keys are accepted, and the camelCase key is checked first.
        val timeoutArgument = call.argument<Any>("timeoutMs") ?: call.argument<Any>("timeout_ms")
        // Numbers are truncated by toInt, so 1500.7 becomes 1500. Strings that do not parse become
        // null.
        val requestedTimeoutMs = when (timeoutArgument) {
            is Number -> timeoutArgument.toInt()
            is String -> timeoutArgument.trim().toIntOrNull()
            else -> null
        }
        // A missing or unparsable value defaults to 10 s, and every value is clamped to 1–30 s:
        // 500 becomes 1000 and 60000 becomes 30000.
        val timeoutMs = (requestedTimeoutMs ?: 10_000).coerceIn(1_000, 30_000)
        // This flag is shared by the timeout task and both fix callbacks, so only the first path
        // to reach finishRequest replies.
        val completed = AtomicBoolean(false)
        // These references start empty and are filled only on the branch that runs. That lets
        // finishRequest remove whichever listener or signal this request actually used.
        val listenerRef = Ref.ObjectRef<LocationListener?>()
        val cancelRef = Ref.ObjectRef<CancellationSignal?>()
        val timeoutTask = LocationTimeoutTask(
            owner = this,
            locationManager = locationManager,
            completed = completed,
            listenerRef = listenerRef,
            cancelRef = cancelRef,
            result = result
        )
        // The timeout is posted before the request starts, so a provider that never calls back
        // still gets an answer.
        mainHandler.postDelayed(timeoutTask, timeoutMs.toLong())

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val cancellationSignal = CancellationSignal()
                // The signal is stored before the call, so a timeout or failure can cancel it.
                cancelRef.element = cancellationSignal
                locationManager.getCurrentLocation(
                    provider,
                    cancellationSignal,
                    activity.mainExecutor,
                    CurrentLocationConsumer(
                        owner = this,
                        locationManager = locationManager,
                        timeoutTask = timeoutTask,
                        completed = completed,
                        listenerRef = listenerRef,
                        cancelRef = cancelRef,
                        result = result
                    )
                )
            } else {
                val listener = SingleUpdateListener(
                    owner = this,
                    timeoutTask = timeoutTask,
                    completed = completed,
                    listenerRef = listenerRef,
                    cancelRef = cancelRef,
                    result = result,
                    locationManager = locationManager
                )
                // The listener is stored so finishRequest can unregister it with removeUpdates.
                listenerRef.element = listener
                @Suppress("DEPRECATION")
                locationManager.requestSingleUpdate(
                    provider,
                    listener,
                    Looper.getMainLooper()
                )
            }
        } catch (error: SecurityException) {
            // A permission failure replies with location_permission_denied and no fallback fix.
            // This catch must stay before the general one, because SecurityException is also an
            // Exception.
            mainHandler.removeCallbacks(timeoutTask)
            finishRequest(
                completed = completed,
                listenerRef = listenerRef,
                cancelRef = cancelRef,
                result = result,
                owner = this,
                locationManager = locationManager,
                location = null,
                errorCode = "location_permission_denied",
                errorMessage = error.message
            )
        } catch (error: Exception) {
            // Any other failure tries the last known location first. If one exists, the call
            // succeeds with it and the error code is dropped.
            mainHandler.removeCallbacks(timeoutTask)
            finishRequest(
                completed = completed,
                listenerRef = listenerRef,
                cancelRef = cancelRef,
                result = result,
                owner = this,
                locationManager = locationManager,
                location = getBestLastKnownLocation(locationManager),
                errorCode = "location_unavailable",
                errorMessage = error.message
            )
        }
    }

    companion object {
        /**
         * The completed flag is set before anything else, so later callers return without touching
         * the result, which Flutter allows to be answered only once.
         */
        fun finishRequest(
            completed: AtomicBoolean,
            listenerRef: Ref.ObjectRef<LocationListener?>,
            cancelRef: Ref.ObjectRef<CancellationSignal?>,
            result: MethodChannel.Result,
            owner: LocationHandler,
            locationManager: LocationManager,
            location: Location?,
            errorCode: String?,
            errorMessage: String?
        ) {
            // Only the first of fix, timeout or failure answers the request.
            if (!completed.compareAndSet(false, true)) {
                return
            }
            // Removing the listener and cancelling the signal stop the losing path. Either
            // reference may be empty, depending on which Android branch ran.
            listenerRef.element?.let { listener ->
                try {
                    locationManager.removeUpdates(listener)
                } catch (_: Exception) {
                }
            }
            cancelRef.element?.cancel()
            if (location != null) {
                // Permission is read at reply time: fine permission reports "whileInUse", and
                // anything else reports "coarse".
                val permission = if (
                    ContextCompat.checkSelfPermission(
                        owner.activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) "whileInUse" else "coarse"
                // Fields the fix lacks (accuracy, altitude, bearing, speed) are sent as 0.0 rather
                // than null.
                result.success(
                    mapOf(
                        "latitude" to location.latitude,
                        "longitude" to location.longitude,
                        "accuracy" to if (location.hasAccuracy()) location.accuracy.toDouble() else 0.0,
                        "timestamp" to location.time,
                        "permission" to permission,
                        "altitude" to if (location.hasAltitude()) location.altitude else 0.0,
                        "heading" to if (location.hasBearing()) location.bearing.toDouble() else 0.0,
                        "speed" to if (location.hasSpeed()) location.speed.toDouble() else 0.0,
                        "provider" to location.provider
                    )
                )
            } else {
                // With no fix and no error code, the reply is the timeout error. This happens when
                // a fix callback delivers null and no last known location exists.
                result.error(
                    errorCode ?: "location_timeout",
                    errorMessage ?: "Location request timed out.",
                    null
                )
            }
        }
    }
}
