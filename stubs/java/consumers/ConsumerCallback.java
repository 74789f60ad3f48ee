// Stand-in for a minified androidx.window class that app.notification.NotificationParams calls; called members only.
package consumers;

public interface ConsumerCallback {
}
