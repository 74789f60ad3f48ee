// Stand-in for Firebase Performance's SessionManager (an AAR, minified members) that app.bridge.DispatchRunnable kind 14 calls; plainest bodies.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public static void a(SessionManager manager, Context context, PerfSession session) {
    }
}
