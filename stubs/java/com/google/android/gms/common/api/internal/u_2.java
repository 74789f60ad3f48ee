// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (Play services remote call)
package com.google.android.gms.common.api.internal;

public interface u_2 {
    void accept(Object client, Object taskCompletionSource);
}
