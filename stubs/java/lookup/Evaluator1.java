// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (OpenTelemetry SDK bucket index)
package lookup;

public interface Evaluator1 {
    int indexForLong(Key[] keys, long value);

    int indexForDouble(Key[] keys, double value);
}
