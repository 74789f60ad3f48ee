// Stand-in for a minified Play services class (an AAR) that app.notification.NotificationParams calls; called members only.
package com.google.android.gms.common.internal;

public class v {
}
