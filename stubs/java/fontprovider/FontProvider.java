// Stand-in for a minified emoji2 class (an AAR) that app.bridge.DispatchRunnable kind 19 calls; called members only, plainest bodies.
package fontprovider;

import emoji.FontLoaderState;

public class FontProvider {
    public static Config configFor(String authority) {
        return null;
    }

    public static class Config {
        public FontLoaderState loader;
    }
}
