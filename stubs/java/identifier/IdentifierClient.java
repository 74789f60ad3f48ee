// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package identifier;

import android.content.Context;

public class IdentifierClient {
    public static boolean supported;
    public static String oaid;
    public static IdentifierObserver oaidObserver;
    public static Context appContext;
    public static IdentifierClient instance;

    public static IdentifierClient getInstance(Context context) {
        return instance;
    }

    public static void queryId(int type) {
    }
}
