// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package apkextra;

import android.content.Context;

public class ApkExtraReader {
    public static String readExtra(Context context) {
        return "";
    }
}
