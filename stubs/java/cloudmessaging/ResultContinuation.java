// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package cloudmessaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class ResultContinuation implements SuccessContinuation {
    public static final ResultContinuation INSTANCE = new ResultContinuation();

    @Override
    public Task then(Object result) {
        return null;
    }
}
