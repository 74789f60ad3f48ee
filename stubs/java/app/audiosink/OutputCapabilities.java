// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.audiosink;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class OutputCapabilities {
    public static OutputCapabilities resolve(Context context, Object attributes, AudioDeviceInfo device) {
        return new OutputCapabilities();
    }
}
