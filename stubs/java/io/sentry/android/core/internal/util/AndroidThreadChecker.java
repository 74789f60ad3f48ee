// Stand-in for sentry-android's AndroidThreadChecker (an AAR): the minified member BackgroundTask kind 5 calls, plainest body.
package io.sentry.android.core.internal.util;

public final class AndroidThreadChecker {
    public static void a() {
    }
}
