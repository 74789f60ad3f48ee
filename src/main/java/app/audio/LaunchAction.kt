/*
 * Runs one of two launch steps as a function value, picked by kind. Kind 0 builds DebugSettings
 * from the app's debuggable flag, a DeviceIdProvider and an EventReporter and passes them to
 * initAnalytics, settling InitManager with an exception reason if any of that throws. Any other
 * kind restarts the app by starting its own launch intent with FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.audio

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log
import settings.DebugSettings
import reporting.EventReporter

internal class LaunchAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                try {
                    val context = activity.applicationContext
                    // True only when the installed application carries FLAG_DEBUGGABLE.
                    val isAppDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    val debugSettings = DebugSettings()
                    debugSettings.debuggable = isAppDebug
                    debugSettings.idProvider = DeviceIdProvider(context, 0)
                    debugSettings.reporter = EventReporter(5)
                    android.support.v4.media.session.SessionCompatHelper.initAnalytics(context, debugSettings, activity)
                    Log.d("Juliang", "reportLaunch called")
                } catch (e: Exception) {
                    Log.e("Juliang", "reportLaunch failed", e)
                    // The reason reads e.g. "exception:IllegalStateException" and is passed with
                    // false, as BackgroundTask's timeout branch does.
                    InitManager.settleInit("exception:${e.javaClass.simpleName}", false)
                }
            }

            else -> {
                // setPackage(null) clears any package restriction, and the flags are replaced with
                // CLEAR_TOP alone rather than combined with existing ones.
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                intent?.setPackage(null)
                intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
        }
    }
}
