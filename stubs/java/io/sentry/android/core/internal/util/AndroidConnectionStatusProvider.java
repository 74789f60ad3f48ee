// Stand-in for sentry-android's connection status provider (an AAR): the minified statics that ConnectionStatusRunnable runs, with empty bodies.
package io.sentry.android.core.internal.util;

public final class AndroidConnectionStatusProvider {
    public static void a(AndroidConnectionStatusProvider provider) {
    }

    public static void c(AndroidConnectionStatusProvider provider) {
    }

    public static void e(AndroidConnectionStatusProvider provider) {
    }

    public static void g(AndroidConnectionStatusProvider provider) {
    }
}
