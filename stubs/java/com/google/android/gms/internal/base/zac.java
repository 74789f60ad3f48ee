// Stand-in for a minified Play services class (an AAR) that app.notification.NotificationParams calls; called members only.
package com.google.android.gms.internal.base;

import android.os.Parcel;

public final class zac {
    public static void zab(Parcel parcel, Object value) {
    }
}
