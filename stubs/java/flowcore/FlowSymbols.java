// Stand-in for a minified kotlinx.coroutines class (R8-renamed inside the app) that app.notification.NotificationParams kind 13 calls.
package flowcore;

public final class FlowSymbols {
    public static final Object NULL = new Object();
}
