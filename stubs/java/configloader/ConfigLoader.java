// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package configloader;

import fetchconfig.FetchConfig;

public class ConfigLoader {
    public static void load(FetchConfig config) {
    }
}
