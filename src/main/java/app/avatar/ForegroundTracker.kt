package app.avatar

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.launch

/**
 * Counts started activities and re-calibrates [ClockSync] when the app
 * returns to the foreground.
 */
internal class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Not synchronized; activity lifecycle callbacks are delivered on the main thread.
     */
    private var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        if (startedCount == 0) {
            // We're crossing 0 → 1: the app is returning to the foreground.
            // Only re-measure once a first baseline exists.
            if (ClockSync.calibrated) ClockSync.scope.launch {
                ClockSync.recalibrate()
            }
        }
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start.
        if (startedCount > 0) startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
