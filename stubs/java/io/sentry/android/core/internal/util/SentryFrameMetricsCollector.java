// Stand-in for sentry-android's frame metrics collector (an AAR): the minified statics that FrameMetricsWindowRunnable runs, with empty bodies.
package io.sentry.android.core.internal.util;

import android.view.Window;

public final class SentryFrameMetricsCollector {
    public static void b(SentryFrameMetricsCollector collector, Window window) {
    }

    public static void c(SentryFrameMetricsCollector collector, Window window) {
    }
}
