// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package cloudmessaging;

import java.util.concurrent.Executor;

public class SameThreadExecutor implements Executor {
    public static final SameThreadExecutor INSTANCE = new SameThreadExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
