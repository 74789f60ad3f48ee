// Stand-in for the firebase_auth plug-in's generated pigeon code (not on Maven Central): the minified members MultiHandler calls, plainest bodies.
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel;

public class GeneratedAndroidFirebaseAuth {
    public static class GenerateInterfaces {
        public static void a(GenerateInterfaces api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }

    public static class MultiFactoResolverHostApi {
        public static void b(MultiFactoResolverHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }

    public static class AuthPigeonFirebaseApp {
    }

    public interface Result<T> {
    }
}
