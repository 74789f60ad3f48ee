// Stand-in for the firebase_core plug-in (not on Maven Central): the minified members MultiHandler and app.audio.DispatchTask kind 9 call, plainest bodies.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import pigeon.PigeonResult;

public class FlutterFirebaseCorePlugin {
    public static void j(GeneratedAndroidFirebaseCore.VoidResult result, Task<?> task) {
    }

    public static void h(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options,
            String appName, TaskCompletionSource source) {
    }

    public static void m(FlutterFirebaseCorePlugin plugin, PigeonResult result, TaskCompletionSource source) {
    }
}
