/*
 * Streams soft-keyboard inset animation phases to Flutter over an EventChannel. onListen stores
 * the sink and, on API 30 and later, sends a "ready" event and installs a WindowInsetsAnimation
 * callback on the activity's decor view. That callback reports start, progress and end events with
 * the keyboard's bottom inset converted from pixels to density-independent units. Its overrides
 * share lastInset, endInset and durationMillis, relying on the platform calling onPrepare before
 * onStart. onCancel removes the callback and clears the sink, after which sendInsetsEvent sends
 * nothing.
 */
package app.audio

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import com.telsavan.ai.MainActivity
import io.flutter.plugin.common.EventChannel
import kotlin.math.abs

internal class ImeInsetsStreamHandler(private val activity: MainActivity) :
    EventChannel.StreamHandler {
    private var eventSink: EventChannel.EventSink? = null

    /**
     * Below API 30 the sink is kept but nothing is sent, since WindowInsets.Type and the animation
     * callback need that level.
     */
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }

        // The ready event carries the same keys as every later event, with all insets zero.
        events.success(
            mapOf(
                "phase" to "ready",
                "fromInset" to 0.0,
                "toInset" to 0.0,
                "currentInset" to 0.0,
                "durationMillis" to 0,
                "curve" to 3,
                "hasContinuousProgress" to true,
            ),
        )

        val decorView = activity.window.decorView
        // Captured by the anonymous callback and shared by its overrides; they start from the
        // inset at listen time.
        var lastInset = imeBottomInset(decorView)
        var endInset = lastInset
        var durationMillis = 0L

        decorView.setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(
            WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
        ) {
            override fun onPrepare(animation: WindowInsetsAnimation) {
                if ((animation.typeMask and WindowInsets.Type.ime()) == 0) {
                    return
                }

                // Records the inset before the animation moves it; it is sent as fromInset in
                // every event of this animation.
                lastInset = imeBottomInset(decorView)
            }

            override fun onStart(
                animation: WindowInsetsAnimation,
                bounds: WindowInsetsAnimation.Bounds,
            ): WindowInsetsAnimation.Bounds {
                if ((animation.typeMask and WindowInsets.Type.ime()) == 0) {
                    return bounds
                }

                val start = bounds.lowerBound.bottom
                val end = bounds.upperBound.bottom
                // The target is whichever bound lies farther from the starting inset, the upper
                // bound on a tie. Example: lastInset 0 with bounds 0 and 900 gives 900 (opening);
                // lastInset 900 gives 0 (closing).
                endInset = if (abs(lastInset - start) <= abs(lastInset - end)) end else start
                // Negative durations are clamped to 0.
                durationMillis = java.lang.Math.max(0L, animation.durationMillis)
                sendInsetsEvent(
                    this@ImeInsetsStreamHandler,
                    "start",
                    lastInset,
                    endInset,
                    lastInset,
                    durationMillis
                )
                return bounds
            }

            override fun onProgress(
                insets: WindowInsets,
                runningAnimations: List<WindowInsetsAnimation>,
            ): WindowInsets {
                // Progress is sent only while an IME animation is running; current is the live
                // bottom inset from the insets passed in.
                if (runningAnimations.none {
                        (it.typeMask and WindowInsets.Type.ime()) != 0
                    }) {
                    return insets
                }

                val current = insets.getInsets(WindowInsets.Type.ime()).bottom
                sendInsetsEvent(
                    this@ImeInsetsStreamHandler,
                    "progress",
                    lastInset,
                    endInset,
                    current,
                    durationMillis
                )
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimation) {
                if ((animation.typeMask and WindowInsets.Type.ime()) == 0) {
                    return
                }

                // The end event reads the settled inset from the view and always reports duration
                // 0.
                val finalInset = imeBottomInset(decorView)
                sendInsetsEvent(
                    this@ImeInsetsStreamHandler,
                    "end",
                    lastInset,
                    endInset,
                    finalInset,
                    0L
                )
            }
        })
    }

    override fun onCancel(arguments: Any?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.decorView.setWindowInsetsAnimationCallback(null as WindowInsetsAnimation.Callback?)
        }
        eventSink = null
    }

    companion object {
        private fun sendInsetsEvent(
            eventStreamHandler: ImeInsetsStreamHandler,
            phase: String,
            fromInset: Int,
            toInset: Int,
            currentInset: Int,
            durationMillis: Long,
        ) {
            // Pixels are divided by display density, e.g. 840 px at density 2.625 gives 320.0; the
            // null-safe sink call makes events after onCancel a no-op.
            val density = eventStreamHandler.activity.resources.displayMetrics.density.toDouble()
            fun Int.dp(): Double = this / density

            eventStreamHandler.eventSink?.success(
                mapOf(
                    "phase" to phase,
                    "fromInset" to fromInset.dp(),
                    "toInset" to toInset.dp(),
                    "currentInset" to currentInset.dp(),
                    "durationMillis" to durationMillis,
                    "curve" to 3,
                    "hasContinuousProgress" to true,
                ),
            )
        }

        /**
         * Gives 0 when the view has no root insets, for example before it is attached.
         */
        private fun imeBottomInset(view: View): Int =
            view.rootWindowInsets
                ?.getInsets(WindowInsets.Type.ime())
                ?.bottom
                ?: 0
    }
}
