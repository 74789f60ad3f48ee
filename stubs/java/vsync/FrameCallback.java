// Stand-in for a minified vsync class that app.bridge.RenderTask kind 24 calls; called members only, plainest bodies.
package vsync;

import android.view.Choreographer;

public class FrameCallback implements Choreographer.VsyncCallback {
    public Choreographer choreographer;

    @Override
    public void onVsync(Choreographer.FrameData data) {
    }
}
