// Stand-in for sentry-android (an AAR with minified members) that app.audio.DispatchTask calls; called members only.
package io.sentry.android.core.internal.util;

import android.view.Window;
import io.sentry.android.core.BuildInfoProvider;

public class FirstDrawDoneListener {
    public static void b(Window window, Window.Callback callback, Runnable onFirstDraw, BuildInfoProvider provider) {
    }
}
