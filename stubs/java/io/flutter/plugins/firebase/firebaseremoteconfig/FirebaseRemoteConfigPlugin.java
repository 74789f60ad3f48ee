// Stand-in for the firebase_remote_config plug-in (not on Maven Central): the minified members app.bridge.DispatchRunnable kinds 23 and 24 call, plainest bodies.
package io.flutter.plugins.firebase.firebaseremoteconfig;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Map;
import pigeon.PigeonResult;

public class FirebaseRemoteConfigPlugin {
    public static void j(Map<String, Object> defaults, FirebaseRemoteConfig remoteConfig, TaskCompletionSource source) {
    }

    public static void e(PigeonResult result, FirebaseRemoteConfigPlugin plugin, TaskCompletionSource source) {
    }
}
