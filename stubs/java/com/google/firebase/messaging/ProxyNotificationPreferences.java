// Stand-in for Firebase Messaging's ProxyNotificationPreferences (an AAR) that app.audio.MethodResultTask kind 3 calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyNotificationPreferences {
    public static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
