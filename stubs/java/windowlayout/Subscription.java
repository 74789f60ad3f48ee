// Stand-in for a minified androidx.window class that app.notification.NotificationParams calls; called members only.
package windowlayout;

import java.lang.reflect.Method;

public class Subscription {
    public Subscription(Method remove, Object owner, Object listener) {
    }
}
