// Stand-in for a minified media3 class that app.bridge.RenderTask kind 0 calls; called members only, plainest bodies.
package playerutil;

public class AudioSessionUpdate {
    public AudioSessionUpdate(Object session, int audioSessionId, int flags) {
    }
}
