// Stand-in for Play services' RemoteCall (an AAR) that app.notification.NotificationParams implements; the members it overrides only.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskCompletionSource);
}
