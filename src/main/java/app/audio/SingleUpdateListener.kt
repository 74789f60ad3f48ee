/*
 * Receives the one fix requested through requestSingleUpdate on Android versions before R and
 * passes it to LocationHandler.finishRequest with the shared completion state. Provider status
 * callbacks are ignored.
 */
package app.audio

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.CancellationSignal
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class SingleUpdateListener(
    private val timeoutTask: LocationTimeoutTask,
    private val owner: LocationHandler,
    private val locationManager: LocationManager,
    private val result: MethodChannel.Result,
    private val completed: AtomicBoolean,
    private val listenerRef: Ref.ObjectRef<LocationListener?>,
    private val cancelRef: Ref.ObjectRef<CancellationSignal?>
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        // Removing the timeout first keeps it from running later. If it already ran, the completed
        // flag turns this reply into a no-op.
        owner.mainHandler.removeCallbacks(timeoutTask)
        LocationHandler.finishRequest(completed, listenerRef, cancelRef, result, owner, locationManager, location, null, null)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit
}
