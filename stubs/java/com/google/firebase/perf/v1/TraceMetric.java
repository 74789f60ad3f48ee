// Stand-in for Firebase Performance's TraceMetric message (an AAR) that app.bridge.DispatchRunnable kinds 15-17 name.
package com.google.firebase.perf.v1;

public class TraceMetric {
}
