// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package sdk.util;

import android.content.Context;

public class StatisticUploader {
    public static void upload(Context context, DataRecord record, String eventExtras, String agcpAppId) {
    }
}
