// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.playlist;

import java.util.Map;

public class PlaylistCallback {
    public Tracker tracker;

    public static class Tracker {
        public Map<Object, Object> bundles;
    }
}
