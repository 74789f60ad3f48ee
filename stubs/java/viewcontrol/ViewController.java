// Stand-in for a minified view-refresh class that app.bridge.RenderTask kind 19 calls; called members only, plainest bodies.
package viewcontrol;

public class ViewController {
    public void refresh() {
    }
}
