// Stand-in for a minified kotlinx.coroutines class (R8-renamed inside the app) that app.notification.NotificationParams kind 13 calls.
package flow;

import java.util.concurrent.atomic.AtomicReference;

public class StateFlow {
    private final AtomicReference<Object> value;

    public StateFlow(Object initial) {
        value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return value.get();
    }

    public boolean compareAndSet(Object expect, Object update) {
        return value.compareAndSet(expect, update);
    }
}
