// Stand-in for a minified Android transport (datatransport) class that app.notification.NotificationParams kind 20 builds.
package providers;

public class ContextHolder {
    public Object context;
}
