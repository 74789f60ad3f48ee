// Stand-in for the Flutter Firebase plug-ins (AARs with minified members) that the kind-switch classes call; called members only.
package io.flutter.plugins.firebase.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseAnalyticsPlugin {
    public static void p(FlutterFirebaseAnalyticsPlugin plugin, String name, String value, TaskCompletionSource source) {
    }

    public static void q(FlutterFirebaseAnalyticsPlugin plugin, boolean enabled, TaskCompletionSource source) {
    }

    public static void v(FlutterFirebaseAnalyticsPlugin plugin, String path, TaskCompletionSource source) {
    }
}
