// Stand-in for a minified Firebase Messaging class (an AAR) that app.bridge.DispatchRunnable kind 13 calls; called members only, plainest bodies.
package com.google.firebase.messaging;

import android.content.Intent;

public class g_2 {
    public void handleIntent(Intent intent) {
    }
}
