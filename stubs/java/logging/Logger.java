// Stand-in for a minified Firebase Sessions class that app.notification.NotificationParams kind 18 names, and an ad
// SDK's logger (the same minified name) that app/deviceid/DeviceIdProvider.kt logs through.
package logging;

import api.LogCategory;

public class Logger {
    public static void log(LogCategory behavior, String tag, String message) {
    }
}
