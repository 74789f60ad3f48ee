// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.tasks;

import java.util.List;
import sdk.core.RequestBatch;

public final class CallbackRunner implements Runnable {
    public CallbackRunner(int kind, List<Object> callbacks, RequestBatch batch) {
    }

    @Override
    public void run() {
    }
}
