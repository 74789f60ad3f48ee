// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (a provider)
package widget;

public interface Disposable {
    Object get();
}
