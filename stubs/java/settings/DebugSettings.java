// Stand-in for the attribution SDK's init config (an ad service, not rebuilt) that app/audio/LaunchAction.kt fills
// and SessionCompatHelper.initAnalytics reads.
package settings;

public class DebugSettings {
    public boolean debuggable;
    public Object idProvider;
    public Object reporter;
    public boolean loggingEnabled;
}
