// Stand-in for a minified media3 class that app.bridge.RenderTask kind 0 calls; called members only, plainest bodies.
package playerutil;

public class PlayerUtil {
    public static Object deviceInfo;
}
