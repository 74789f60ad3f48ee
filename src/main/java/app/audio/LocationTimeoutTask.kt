/*
 * Runs on the main handler when the request's time limit passes and closes the request through
 * LocationHandler.finishRequest. It tries the newest last known location first, so Dart gets a
 * success with that older fix if one exists and location_timeout otherwise. If a fix already
 * answered, the shared completed flag makes this call do nothing.
 */
package app.audio

import android.location.LocationManager
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import android.location.LocationListener
import android.os.CancellationSignal

internal class LocationTimeoutTask(
    private val owner: LocationHandler,
    private val locationManager: LocationManager,
    private val completed: AtomicBoolean,
    private val listenerRef: Ref.ObjectRef<LocationListener?>,
    private val cancelRef: Ref.ObjectRef<CancellationSignal?>,
    private val result: MethodChannel.Result
) : Runnable {
    override fun run() {
        LocationHandler.finishRequest(
            completed = completed,
            listenerRef = listenerRef,
            cancelRef = cancelRef,
            result = result,
            owner = owner,
            locationManager = locationManager,
            location = owner.getBestLastKnownLocation(locationManager),
            errorCode = "location_timeout",
            errorMessage = "Location request timed out."
        )
    }
}
