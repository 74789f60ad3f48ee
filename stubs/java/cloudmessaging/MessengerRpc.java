// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package cloudmessaging;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;

public class MessengerRpc {
    public Task send(Bundle request) {
        return null;
    }
}
