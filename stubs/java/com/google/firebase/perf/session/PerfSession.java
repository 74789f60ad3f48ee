// Stand-in for Firebase Performance's PerfSession (an AAR) that app.bridge.DispatchRunnable kind 14 names.
package com.google.firebase.perf.session;

public class PerfSession {
}
