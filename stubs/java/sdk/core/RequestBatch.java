// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.core;

import java.util.AbstractList;
import java.util.List;

public class RequestBatch extends AbstractList<ApiRequest> {
    public final List<ApiRequest> requests;

    public RequestBatch(List<ApiRequest> requests) {
        this.requests = requests;
    }

    @Override
    public ApiRequest get(int index) {
        return requests.get(index);
    }

    @Override
    public int size() {
        return requests.size();
    }
}
