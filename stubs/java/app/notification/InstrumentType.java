// Stand-in for a minified OpenTelemetry SDK class that app.notification.NotificationParams kind 0 uses; called members only.
package app.notification;

public enum InstrumentType {
    COUNTER
}
