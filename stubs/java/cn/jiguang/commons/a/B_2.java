// Stand-in for a minified JPush SDK class that app.audio.MethodResultTask kind 3 calls.
package cn.jiguang.commons.a;

import android.app.NotificationManager;

public final class B_2 {
    public static void v(NotificationManager manager) {
    }

    public static void B(NotificationManager manager) {
    }
}
