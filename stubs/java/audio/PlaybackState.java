// Stand-in for a minified media3 class that app.bridge.RenderTask kind 5 calls; called members only, plainest bodies.
package audio;

public class PlaybackState {
    public boolean resetRequested;
}
