// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package sdk.util;

import kotlin.Lazy;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataRecord {
    public String ipv6;
    public String storageTotal;
    public String memoryTotal;
    public String bootTime;
    public JSONArray installList;
    public int[] flags;
    public Lazy<JSONObject> eventPayload;
    public Lazy<JSONObject> baseInfo;
    public int state;

    public static String stackTraceOf(Throwable error) {
        return String.valueOf(error);
    }

    public void applyState(int state) {
    }

    public Object toReport(String extras) {
        return null;
    }

    public void addDetail(String key, String section, String value) {
    }

    public void addValue(String key, String value) {
    }
}
