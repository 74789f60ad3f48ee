// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package deviceinfo;

import org.json.JSONObject;

public class DeviceInfoCache {
    public static JSONObject deviceInfo;
    public static String oaid;
}
