/*
 * Serves as a two-argument callback that ends a recording session: it clears the owner's recording
 * flag, restores the audio route, and replies to the pending MethodChannel call with a status map.
 */
package app.audio;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettleCallback implements Function2 {
    public final boolean forceRefresh;
    public final RecordingAudioRouter owner;
    public final MethodChannel.Result result;

    public SettleCallback(RecordingAudioRouter recordingAudioRouter, MethodChannel.Result result, boolean z) {
        this.owner = recordingAudioRouter;
        this.result = result;
        this.forceRefresh = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean successToken = (Boolean) obj;
        // Unboxing throws NullPointerException for a null first argument before any state changes.
        successToken.booleanValue();
        String restoreReason = (String) obj2;
        RecordingAudioRouter recordingAudioRouter = this.owner;
        recordingAudioRouter.recordingActive = false;
        boolean restoreRoute = recordingAudioRouter.restoreRoute(successToken);
        // The map combines the reason, the forceRefresh value fixed at construction, and the
        // result of restoring the route.
        Map status = recordingAudioRouter.describeRestore(restoreReason, this.forceRefresh, restoreRoute);
        this.result.success(status);
        return Unit.INSTANCE;
    }
}
