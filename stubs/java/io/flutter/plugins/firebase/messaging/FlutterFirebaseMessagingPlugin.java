// Stand-in for the firebase_messaging plug-in (not on Maven Central): the minified member app.bridge.DispatchRunnable kind 25 calls, plainest body.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;

public class FlutterFirebaseMessagingPlugin {
    public static void m(FlutterFirebaseMessagingPlugin plugin, Map<String, Object> options, TaskCompletionSource source) {
    }
}
