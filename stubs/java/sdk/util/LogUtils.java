// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package sdk.util;

import android.util.Log;

public class LogUtils {
    public static void error(Throwable error) {
        Log.e("mspl", "", error);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
