// Stand-in for a minified Android transport (datatransport) class that app.notification.NotificationParams kind 20 builds.
package clocks;

public class WallTimeSource {
    public WallTimeSource(int kind) {
    }
}
