// Stand-in for a minified media3 class that app.bridge.RenderTask kind 0 calls; called members only, plainest bodies.
package playerutil;

import android.os.Handler;

public class AudioHandler {
    public Handler handler;

    public void post(Object message) {
    }
}
