package app.avatar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Re-runs [ClockSync.recalibrate] every [ClockSync.RECALIBRATE_INTERVAL_MS]
 * while [scope] is active.
 */
internal suspend fun periodicCalibration(scope: CoroutineScope) {
    while (scope.isActive) {
        // Delays first, so the first periodic run comes 20 minutes after start; cancellation ends
        // the loop here.
        delay(ClockSync.RECALIBRATE_INTERVAL_MS)
        ClockSync.recalibrate()
    }
}
