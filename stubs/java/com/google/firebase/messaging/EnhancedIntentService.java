// Stand-in for Firebase Messaging's EnhancedIntentService (an AAR) that app.bridge.DispatchRunnable kind 13 calls; called members only, plainest bodies.
package com.google.firebase.messaging;

import android.content.Intent;

public class EnhancedIntentService {
    public void handleIntent(Intent intent) {
    }
}
