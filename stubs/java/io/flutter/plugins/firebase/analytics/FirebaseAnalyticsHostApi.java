// Stand-in for a Flutter plug-in's Pigeon host API (an AAR with minified members) whose codec payment.plugin.LazyProvider returns.
package io.flutter.plugins.firebase.analytics;

public interface FirebaseAnalyticsHostApi {
    Companion Companion = new Companion();

    final class Companion {
        public Object w() {
            return null;
        }
    }
}
