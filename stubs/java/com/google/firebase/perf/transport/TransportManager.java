// Stand-in for Firebase Performance's TransportManager (an AAR, minified members) that app.bridge.DispatchRunnable kinds 15-17 call; plainest bodies.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

public class TransportManager {
    public static void f(TransportManager transport, GaugeMetric metric, ApplicationProcessState state) {
    }

    public static void c(TransportManager transport, TraceMetric metric, ApplicationProcessState state) {
    }

    public static void d(TransportManager transport, NetworkRequestMetric metric, ApplicationProcessState state) {
    }
}
