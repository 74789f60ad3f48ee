/*
 * Completes a voice-call audio switch as a two-argument callback receiving a success Boolean and a
 * detail String. Kind 0 handles leaving the mode by restoring saved speaker and mode state, and
 * any other kind handles entering it; both clear the activity's audioSwitchPending flag, build a
 * state map through MainActivity, log it and send it to the stored Flutter result.
 */
package app.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.util.Log;

import com.telsavan.ai.MainActivity;

import kotlin.Unit;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class VoiceCallAudioCallback implements Function2 {
    public final int kind;
    /**
     * Holds a VoiceCallAudioState for kind 0 and an AudioDeviceInfo for other kinds; invoke casts
     * it accordingly.
     */
    public final Object device;
    public final MethodChannel.Result result;
    public final AudioManager audioManager;
    public final MainActivity activity;

    public VoiceCallAudioCallback(MainActivity activity, AudioManager audioManager, Object device, MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.audioManager = audioManager;
        this.device = device;
        this.result = result;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object succeeded, Object detail) {
        switch (this.kind) {
            case 0:
                // Leaving voice-call audio: restore the saved state
                VoiceCallAudioState savedState = (VoiceCallAudioState) this.device;
                boolean exitSucceeded = ((Boolean) succeeded).booleanValue();
                String exitDetail = (String) detail;
                MainActivity activity = this.activity;
                activity.audioSwitchPending = false;
                AudioManager audioManager = this.audioManager;
                boolean restored = false;
                // Restoration runs even when the exit failed, since it is the left operand of the
                // &&; restored is true only when both succeed.
                if (MainActivity.restoreSpeakerAndMode(audioManager, savedState) && exitSucceeded) {
                    restored = true;
                }
                // Saved state is dropped only after a full restore, so after any failure it stays
                // on the activity.
                if (restored) {
                    activity.savedAudioState = null;
                }
                Map routeState = MainActivity.buildRouteState(audioManager, restored, exitDetail);
                Log.i("VoiceCallAudio", "exit " + routeState);
                this.result.success(routeState);
                break;
            default:
                // Entering voice-call audio: fall back to the speaker when no device could be used
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.device;
                boolean enterSucceeded = ((Boolean) succeeded).booleanValue();
                String enterDetail = (String) detail;
                this.activity.audioSwitchPending = false;
                AudioManager manager = this.audioManager;
                // On failure the speaker is forced on and no device is reported, e.g. succeeded
                // false builds the state with a null device.
                if (!enterSucceeded) {
                    manager.setSpeakerphoneOn(true);
                }
                Map voiceCallState = this.activity.buildVoiceCallState(manager, enterSucceeded ? audioDeviceInfo : null, enterSucceeded, enterDetail);
                Log.i("VoiceCallAudio", "enter " + voiceCallState);
                this.result.success(voiceCallState);
                break;
        }
        // Function2 requires a return value; the outcome goes out only through result.success.
        return Unit.INSTANCE;
    }
}
