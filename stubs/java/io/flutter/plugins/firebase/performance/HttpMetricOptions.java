// Stand-in for the firebase_performance plug-in's Pigeon message (not on Maven Central) that app.bridge.DispatchRunnable kind 27 names.
package io.flutter.plugins.firebase.performance;

public class HttpMetricOptions {
}
