// Stand-in for a minified emoji2 class (an AAR) that app.bridge.DispatchRunnable kind 19 reads.
package emoji;

public class FontConfig {
    public String authority;
}
