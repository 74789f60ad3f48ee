// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package android.support.v4.media.session;

public final class b_2 {
    public static String d;
    public static final Settings a = new Settings();

    public static final class Settings {
        public boolean a;
        public Object b;
        public Object c;
        public Object reporter;

        /** task/MultiTask.kt reads the SDK's debug flag `a` under this name. */
        public boolean getDebug() {
            return a;
        }
    }
}
