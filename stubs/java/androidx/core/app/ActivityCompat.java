// Stand-in for AndroidX core's ActivityCompat (an AAR): hands on to the platform's Activity.requestPermissions.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void a(Activity activity) {
    }
}
