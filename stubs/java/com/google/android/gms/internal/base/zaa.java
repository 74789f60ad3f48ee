// Stand-in for a minified Play services class (an AAR) that app.notification.NotificationParams calls; called members only.
package com.google.android.gms.internal.base;

import android.os.Parcel;

public class zaa {
    public Parcel zaa() {
        return Parcel.obtain();
    }

    public void zad(int code, Parcel data) {
    }
}
