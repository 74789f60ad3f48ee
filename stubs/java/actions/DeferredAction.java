// Stand-in for a minified appcompat class that app.notification.NotificationParams calls; called members only.
package actions;

public class DeferredAction implements Runnable {
    public DeferredAction(Object owner, Object anchor, Object item, Object menu, int kind) {
    }

    @Override
    public void run() {
    }
}
