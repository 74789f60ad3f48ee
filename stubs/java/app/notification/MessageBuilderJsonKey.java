// Stand-in for a minified OpenTelemetry SDK class that app.notification.NotificationParams kind 0 uses; called members only.
package app.notification;

import functions.CaseFunction;

public class MessageBuilderJsonKey {
    public String unit;
    public String description;

    public MessageBuilderJsonKey(String name, InstrumentType type, int valueType, MessageDeliveryException state) {
    }

    public Object buildWith(CaseFunction factory) {
        return null;
    }

    public String describe(String className) {
        return className;
    }
}
