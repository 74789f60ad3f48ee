// Stand-in for a minified Android transport (datatransport) class that app.notification.NotificationParams kind 20 builds.
package transport;

import android.content.Context;

public class ContextFactory {
    public ContextFactory(Context context, Object wallTime, Object uptime) {
    }
}
