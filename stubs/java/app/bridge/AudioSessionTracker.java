// Stand-in for a minified media3 class that app.bridge.RenderTask kind 0 calls; called members only, plainest bodies.
package app.bridge;

import android.content.Context;

public class AudioSessionTracker {
    public Session audioSession;
    public Context context;

    public static class Session {
        public int audioSessionId;
        public Object eventHandler;
    }
}
