// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.bridge;

public class PlaylistTimeline {
    public Object[] timelines;

    public boolean isEmpty() {
        return timelines == null || timelines.length == 0;
    }

    public void fillPeriod(Object uid, PlayerCore.Period period) {
    }
}
