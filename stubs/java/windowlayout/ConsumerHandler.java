// Stand-in for a minified androidx.window class that app.notification.NotificationParams calls; called members only.
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ConsumerHandler implements InvocationHandler {
    public ConsumerHandler(Object clazz, Object consumer) {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
