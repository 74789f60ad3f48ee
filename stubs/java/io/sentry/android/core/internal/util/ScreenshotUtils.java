// Stand-in for sentry-android's screenshot helper (an AAR): the minified PixelCopy callback that PixelCopyCallback runs.
package io.sentry.android.core.internal.util;

import android.graphics.Canvas;
import android.view.PixelCopy;
import android.view.View;
import io.sentry.ILogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScreenshotUtils {
    /** Records whether the copy succeeded and releases the waiting thread. */
    public static void b(AtomicBoolean success, CountDownLatch latch, int result) {
        success.set(result == PixelCopy.SUCCESS);
        latch.countDown();
    }

    public static void a(View view, Canvas canvas, ILogger logger, CountDownLatch latch) {
    }
}
