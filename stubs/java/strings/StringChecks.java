// Stand-in for a minified Kotlin stdlib class that app.bridge.RenderTask kind 20 calls; called members only, plainest bodies.
package strings;

public class StringChecks {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
