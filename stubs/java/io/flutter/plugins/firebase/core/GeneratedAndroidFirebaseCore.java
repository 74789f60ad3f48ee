// Stand-in for the firebase_core plug-in's generated pigeon code (not on Maven Central).
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public interface VoidResult {
    }

    public static class CoreFirebaseOptions {
    }
}
