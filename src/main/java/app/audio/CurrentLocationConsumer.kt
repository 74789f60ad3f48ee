/*
 * Takes the single result of getCurrentLocation on Android R and later and passes it to
 * LocationHandler.finishRequest. It shares the completed flag and the listener and cancel
 * references with the timeout task, so only one reply goes back to Dart.
 */
package app.audio

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.CancellationSignal
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlin.jvm.internal.Ref

internal class CurrentLocationConsumer(
    private val timeoutTask: LocationTimeoutTask,
    private val owner: LocationHandler,
    private val locationManager: LocationManager,
    private val result: MethodChannel.Result,
    private val completed: AtomicBoolean,
    private val listenerRef: Ref.ObjectRef<LocationListener?>,
    private val cancelRef: Ref.ObjectRef<CancellationSignal?>
) : Consumer<Location?> {
    override fun accept(value: Location?) {
        // A null fix falls back to the newest last known location. If that is also null,
        // finishRequest sends the timeout error.
        val location = value ?: owner.getBestLastKnownLocation(locationManager)
        owner.mainHandler.removeCallbacks(timeoutTask)
        LocationHandler.finishRequest(completed, listenerRef, cancelRef, result, owner, locationManager, location, null, null)
    }
}
