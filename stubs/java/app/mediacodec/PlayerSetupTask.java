// Stand-in for a class of the PAG Flutter plug-in (libpag is an AAR with native code) that app.audio.DispatchTask calls; called members only.
package app.mediacodec;

import io.flutter.plugin.common.MethodChannel;
import org.libpag.PAGFile;

public class PlayerSetupTask implements Runnable {
    public PlayerSetupTask(PagRenderer renderer, PagView player, PAGFile file, String textureId, int viewId,
            boolean reuse, String reuseKey, MethodChannel.Result result, int repeatCount, double initProgress,
            boolean autoPlay) {
    }

    @Override
    public void run() {
    }
}
