// Stand-in for the attribution SDK's init (minified; an ad service, not rebuilt) that
// app/audio/LaunchAction.kt kind 0 calls: it sends and reports nothing.
package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import app.config.DebugSettings;

public final class b_2 {
    public static void e(Context context, DebugSettings settings, Activity activity) {
    }
}
