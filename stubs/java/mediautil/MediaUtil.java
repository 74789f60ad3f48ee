// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package mediautil;

import android.os.Handler;

public class MediaUtil {
    public static Handler createHandler(Object callback) {
        return null;
    }

    public static long msToUs(long timeMs) {
        return 0;
    }

    public static long usToMs(long timeUs) {
        return 0;
    }
}
