// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package logging;

public class SdkLogger {
    public static void log(int priority, Throwable error) {
    }
}
