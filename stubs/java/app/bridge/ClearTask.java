// Stand-in for a class of the PAG Flutter plug-in (libpag is an AAR with native code) that app.bridge.DispatchRunnable kind 5 posts; plainest body.
package app.bridge;

import app.mediacodec.PagRenderer;
import app.mediacodec.PagView;

public class ClearTask implements Runnable {
    public ClearTask(int kind, PagRenderer renderer, String path, PagView view, boolean freed) {
    }

    @Override
    public void run() {
    }
}
