// Stand-in for a minified media3 class that app.bridge.RenderTask kind 4 calls; called members only, plainest bodies.
package analytics;

public class HostClientFactory {
    public HostClientFactory(int kind) {
    }
}
