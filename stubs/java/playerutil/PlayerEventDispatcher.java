// Stand-in for a minified media3 class that app.bridge.RenderTask kind 4 calls; called members only, plainest bodies.
package playerutil;

public class PlayerEventDispatcher {
    public void sendEvent(int windowIndex, Object event) {
    }
}
