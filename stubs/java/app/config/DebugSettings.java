// Stand-in for the attribution SDK's init config (an ad service, not rebuilt) that app/audio/LaunchAction.kt fills.
package app.config;

public class DebugSettings {
    public boolean debuggable;
    public Object idProvider;
    public Object reporter;
}
