// Stand-in for a minified Facebook SDK class that app.bridge.RenderTask kind 17 calls; called members only, plainest bodies.
package jsonutil;

public class JsonHelper {
    public static String toJson(Object value) {
        return String.valueOf(value);
    }
}
