// Stand-in for a minified OpenTelemetry SDK type that app.notification.NotificationParams names.
package lookup;

public interface Key {
}
