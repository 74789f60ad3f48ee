/*
 * Maps SDK events by runtime type into Flutter events, launching each forwarded event's emitter on
 * the hub's scope so invoke returns without waiting. Connection and playback states become
 * lowercase strings, and a Failed connection also carries its exception message. FrameStats are
 * throttled to at most one event per 250 ms using the hub's lastFrameEventTime. Events of any
 * other type are ignored.
 */
package app.avatar

import android.os.SystemClock
import app.audio2.PlaybackState
import kotlinx.coroutines.launch
import metrics.FrameStats

/** Forward SDK events to Flutter on the hub's scope. */
internal class StateEventForwarder(private val owner: EventHub) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (event) {
            is ConnectionState -> {
                val stateStr = when (event) {
                    ConnectionState.DISCONNECTED -> "disconnected"
                    ConnectionState.CONNECTING -> "connecting"
                    ConnectionState.CONNECTED -> "connected"
                    is Failed -> "failed"
                    else -> "unknown"
                }
                // linkedMapOf keeps insertion order, so type and value come before any
                // errorMessage.
                val map = linkedMapOf<String, Any>(
                    "type" to "onConnectionState",
                    "value" to stateStr,
                )

                if (event is Failed) {
                    // A null message becomes an empty string so the map keeps its String-to-Any
                    // value type.
                    map["errorMessage"] = event.exception.message ?: ""
                }
                owner.scope.launch { EventSinkEmitter(owner, map, null).invokeSuspend(Unit) }
            }
            is PlaybackState -> {
                val stateStr = when (event) {
                    PlaybackState.Idle -> "idle"
                    PlaybackState.Playing -> "playing"
                    PlaybackState.Paused -> "paused"
                }
                owner.scope.launch { ConversationStateEvent(owner, stateStr, null).invokeSuspend(Unit) }
            }
            is SdkError -> owner.scope.launch { ErrorEvent(owner, event, null).invokeSuspend(Unit) }
            is AnimationType -> owner.scope.launch { sendAnimationState(owner, event) }
            is String -> {
                owner.scope.launch { CustomAnimationEvent(owner, event, null).invokeSuspend(Unit) }
            }
            is Boolean -> owner.scope.launch { PlaybackStallEvent(owner, event, null).invokeSuspend(Unit) }
            is FrameStats -> {
                val now = SystemClock.elapsedRealtime()
                // Example: with the last event at 1000 ms, a frame at 1200 ms is dropped and one
                // at 1250 ms is sent, moving the mark to 1250.
                if (now - owner.lastFrameEventTime >= 250) {
                    owner.lastFrameEventTime = now
                    owner.scope.launch { FrameRateEvent(owner, event, null).invokeSuspend(Unit) }
                }
            }
        }
    }
}
