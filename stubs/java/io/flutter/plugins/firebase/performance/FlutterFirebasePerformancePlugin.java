// Stand-in for the Flutter Firebase plug-ins (AARs with minified members) that the kind-switch classes call; called members only.
package io.flutter.plugins.firebase.performance;

import kotlin.jvm.functions.Function1;

public class FlutterFirebasePerformancePlugin {
    public static void a(boolean enabled, Function1 callback, FlutterFirebasePerformancePlugin plugin) {
    }

    public static void g(String url, Function1 callback, FlutterFirebasePerformancePlugin plugin) {
    }

    public static void e(HttpMetricOptions options, Function1 callback, FlutterFirebasePerformancePlugin plugin) {
    }
}
