// Stand-in for a minified media3 class that app.bridge.RenderTask kinds 1 and 3 call; called members only, plainest bodies.
package app.bridge;

public class JsonRpcFactory {
    public JsonRpcFactory(int kind) {
    }
}
