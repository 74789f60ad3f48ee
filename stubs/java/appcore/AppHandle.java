// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package appcore;

public class AppHandle {
    public static AppHandle byName(String name) {
        return null;
    }
}
