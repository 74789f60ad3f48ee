// Stand-in for a minified OpenTelemetry SDK instrument type that app.notification.NotificationParams builds.
package metrics;

public interface Instrument {
}
