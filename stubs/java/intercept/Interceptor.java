// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (gson object constructor)
package intercept;

public interface Interceptor {
    Object construct();
}
