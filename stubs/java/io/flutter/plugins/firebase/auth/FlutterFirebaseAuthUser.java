// Stand-in for the firebase_auth plug-in (not on Maven Central): the minified member app.bridge.DispatchRunnable kind 21 calls, plainest body.
package io.flutter.plugins.firebase.auth;

public class FlutterFirebaseAuthUser {
    public static void F(GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp app, GeneratedAndroidFirebaseAuth.Result<?> result, Boolean flag) {
    }
}
