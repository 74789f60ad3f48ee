// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (OpenTelemetry SDK instrument builder)
package metrics;

public interface DescriptionBuilder {
    DescriptionBuilder setDefaultUnit();

    DescriptionBuilder setDescription(String description);

    Instrument build();
}
