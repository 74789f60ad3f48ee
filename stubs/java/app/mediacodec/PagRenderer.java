// Stand-in for a class of the PAG Flutter plug-in (libpag is an AAR with native code) that app.audio.DispatchTask and app.bridge.DispatchRunnable call; called members only.
package app.mediacodec;

import android.os.Handler;
import android.os.Looper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class PagRenderer {
    public final AtomicBoolean attached = new AtomicBoolean();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LinkedList<Object> freeIds = new LinkedList<>();
    public final Set<Object> freeIdSet = new HashSet<>();
    public final Map<String, Object> players = new HashMap<>();
    public static final Map<String, Object> textureEntries = new HashMap<>();
    public boolean reuseEnabled;
    public TextureRegistry textureRegistry;
    public Handler handler;

    public static void release(TextureRegistry.SurfaceTextureEntry entry) {
    }

    public void sendError(MethodCall call, MethodChannel.Result result, String code, String message, String details) {
        result.error(code, message, details);
    }
}
