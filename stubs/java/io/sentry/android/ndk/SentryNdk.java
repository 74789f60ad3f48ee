// Stand-in for sentry-android-ndk's SentryNdk (an AAR): the minified member BackgroundTask's last kind calls, plainest body.
package io.sentry.android.ndk;

public final class SentryNdk {
    public static void a() {
    }
}
