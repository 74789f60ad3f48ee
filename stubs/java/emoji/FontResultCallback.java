// Stand-in for a minified emoji2 callback (an AAR) that app.bridge.DispatchRunnable kind 19 builds.
package emoji;

import callbacks.FontCallback;
import java.util.concurrent.ThreadPoolExecutor;

public class FontResultCallback {
    public FontResultCallback(FontCallback callback, ThreadPoolExecutor executor) {
    }
}
