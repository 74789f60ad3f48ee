// Stand-in for the firebase_core plug-in (not on Maven Central): the minified member MultiHandler calls, plainest body.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;

public class FlutterFirebaseCorePlugin {
    public static void j(GeneratedAndroidFirebaseCore.VoidResult result, Task<?> task) {
    }
}
