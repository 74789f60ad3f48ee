// Stand-in for a minified media3 class that app.bridge.RenderTask kind 5 calls; called members only, plainest bodies.
package audio;

public class AudioPlaybackController {
    public long elapsed;
    public Listener listener;

    public static class Listener {
        public Object owner;
    }
}
