// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package android.support.v4.media.session;

public final class b_2 {
    public static String openUdid;
    public static final Settings settings = new Settings();

    public static final class Settings {
        public boolean debug;
        public Object deviceIdProvider;
        public Object logger;
        public Object reporter;
    }
}
