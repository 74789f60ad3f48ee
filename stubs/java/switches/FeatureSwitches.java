// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package switches;

public class FeatureSwitches {
    private static final FeatureSwitches INSTANCE = new FeatureSwitches();

    public static FeatureSwitches getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
