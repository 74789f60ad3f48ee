// Stand-in for a minified Play services class (an AAR) that app.notification.NotificationParams calls; called members only.
package telemetry;

public class LoggingClient {
    public Object getService() {
        return null;
    }
}
