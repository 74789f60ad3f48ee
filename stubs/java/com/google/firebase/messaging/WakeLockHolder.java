// Stand-in for Firebase Messaging's WakeLockHolder (an AAR) that MultiHandler kind 22 calls; plainest body.
package com.google.firebase.messaging;

import android.content.Intent;

public final class WakeLockHolder {
    public static void completeWakefulIntent(Intent intent) {
    }
}
