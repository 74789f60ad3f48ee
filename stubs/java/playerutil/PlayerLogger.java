// Stand-in for a minified media3 class that app.bridge.RenderTask kind 2 calls; called members only, plainest bodies.
package playerutil;

public class PlayerLogger {
    public static void error(String tag, String message, Throwable throwable) {
    }
}
