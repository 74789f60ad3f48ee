// Stand-in for Play services' TelemetryData (an AAR) that app.notification.NotificationParams logs; called members only.
package com.google.android.gms.common.internal;

public class TelemetryData {
}
