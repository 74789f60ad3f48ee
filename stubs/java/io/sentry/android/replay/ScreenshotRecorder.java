// Stand-in for sentry-android-replay's screenshot recorder (an AAR): the minified static that PixelCopyCallback runs, with an empty body.
package io.sentry.android.replay;

import android.view.View;

public final class ScreenshotRecorder {
    public static void c(ScreenshotRecorder recorder, View view, int result) {
    }
}
