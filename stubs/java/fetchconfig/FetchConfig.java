// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package fetchconfig;

public class FetchConfig {
    public boolean enabled;

    public FetchConfig(int kind) {
    }
}
