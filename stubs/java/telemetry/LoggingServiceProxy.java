// Stand-in for a minified Play services class (an AAR) that app.notification.NotificationParams calls; called members only.
package telemetry;

import com.google.android.gms.internal.base.zaa;

public class LoggingServiceProxy extends zaa {
}
