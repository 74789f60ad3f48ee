// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package deviceid;

public class DeviceIds {
    public static String readId(Object source) {
        return null;
    }
}
