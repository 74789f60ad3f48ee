// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.audiosink;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class AudioOutput {
    public CapabilitiesReceiver capabilitiesReceiver;

    public static class CapabilitiesReceiver {
        public Context context;
        public Object attributes;
        public AudioDeviceInfo routedDevice;

        public void update(OutputCapabilities capabilities) {
        }
    }
}
