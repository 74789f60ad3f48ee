/*
 * Streams motion sensor readings to Dart over an event channel. Each sensor callback stores the
 * latest accelerometer, gyroscope or rotation-derived orientation values in fields. At most once
 * per intervalMs, one map carrying the latest stored value of each is sent to the current sink.
 * Listeners are added through registerSensor and removed by stopListening, which also clears the
 * cached readings. onCancel drops the sink and calls stopListening, while onListen only stores the
 * sink.
 */
package app.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import io.flutter.plugin.common.EventChannel

internal class SensorStreamHandler(
    context: Context,
) :
    SensorEventListener,
    EventChannel.StreamHandler {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val handler = Handler(Looper.getMainLooper())
    var eventSink: EventChannel.EventSink? = null
    /**
     * Integer division gives 33 ms, about 30 emissions per second.
     */
    var intervalMs: Long = 1_000L / 30L
    var sensorNames: List<String> = emptyList()
    /**
     * Starting at zero lets the first reading after a reset emit at once, because elapsed realtime
     * since boot is well past 33 ms.
     */
    var lastEmitMs = 0L
    var accelerometerValues: Any? = null
    var gyroscopeValues: Any? = null
    var orientationValues: Any? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
        stopListening()
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER ->
                accelerometerValues = event.values.vectorToMap()
            Sensor.TYPE_GYROSCOPE ->
                gyroscopeValues = event.values.vectorToMap()
            // The rotation vector becomes a 3×3 rotation matrix, then azimuth, pitch and roll in
            // radians, which are converted to degrees: π/2 becomes 90.0. The same angles are sent
            // under both the alpha/beta/gamma and the yaw/pitch/roll keys.
            Sensor.TYPE_ROTATION_VECTOR -> {
                val rotation = FloatArray(9)
                val orientation = FloatArray(3)
                SensorManager.getRotationMatrixFromVector(rotation, event.values)
                SensorManager.getOrientation(rotation, orientation)
                val azimuth = orientation[0] * 180.0 / Math.PI
                val pitch = orientation[1] * 180.0 / Math.PI
                val roll = orientation[2] * 180.0 / Math.PI
                orientationValues = mapOf(
                    "alpha" to azimuth,
                    "beta" to pitch,
                    "gamma" to roll,
                    "yaw" to azimuth,
                    "pitch" to pitch,
                    "roll" to roll
                )
            }
        }

        val sensorTimestampNanos = event.timestamp
        val elapsedRealtimeMs = SystemClock.elapsedRealtime()
        // Throttle emitted events to the configured interval.
        if (elapsedRealtimeMs - lastEmitMs < intervalMs) {
            return
        }
        lastEmitMs = elapsedRealtimeMs

        val values = mutableMapOf<String, Any?>()
        // Wall-clock time, elapsed realtime and the raw sensor timestamp are sent together. Only
        // sensors that have already reported appear in the map.
        values["timestamp"] = System.currentTimeMillis()
        values["elapsedRealtimeMs"] = elapsedRealtimeMs
        values["sensorTimestampNanos"] = sensorTimestampNanos
        values["sensors"] = sensorNames
        accelerometerValues?.let { values["accelerometer"] = it }
        gyroscopeValues?.let { values["gyroscope"] = it }
        orientationValues?.let { values["orientation"] = it }
        eventSink?.success(values)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /**
     * Does nothing unless the name was requested and the device has a default sensor of that type.
     * The name is added to active only when registration succeeds.
     */
    fun registerSensor(
        requestedSensorNames: LinkedHashSet<String>,
        name: String,
        sensorType: Int,
        delay: Int,
        active: ArrayList<String>
    ) {
        if (name !in requestedSensorNames) {
            return
        }
        val sensor = sensorManager.getDefaultSensor(sensorType) ?: return
        if (sensorManager.registerListener(this, sensor, delay, handler)) {
            active += name
        }
    }

    /**
     * Clearing lastEmitMs and the cached readings keeps a later session from sending stale values
     * left over from the previous one.
     */
    fun stopListening() {
        sensorManager.unregisterListener(this)
        sensorNames = emptyList()
        accelerometerValues = null
        gyroscopeValues = null
        orientationValues = null
        lastEmitMs = 0L
    }

    /**
     * Missing components become 0.0, and the scale of 1.0 leaves values unchanged. So [1.5, -2.0]
     * gives x 1.5, y -2.0, z 0.0.
     */
    private fun FloatArray.vectorToMap(): Map<String, Any> {
        val scale = 1.0
        val x = (getOrNull(0)?.toDouble() ?: 0.0) * scale
        val y = (getOrNull(1)?.toDouble() ?: 0.0) * scale
        val z = (getOrNull(2)?.toDouble() ?: 0.0) * scale
        return mapOf(
            "x" to x,
            "y" to y,
            "z" to z
        )
    }
}
