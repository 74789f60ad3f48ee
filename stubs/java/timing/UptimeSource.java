// Stand-in for a minified Android transport (datatransport) class that app.notification.NotificationParams kind 20 builds.
package timing;

public class UptimeSource {
    public UptimeSource(int kind) {
    }
}
