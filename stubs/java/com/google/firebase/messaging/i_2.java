// Stand-in for a minified Firebase Messaging class (an AAR) that app.audio.MethodResultTask kind 3 calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class i_2 {
    public static SharedPreferences d(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
