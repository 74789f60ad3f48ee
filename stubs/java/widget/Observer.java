// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only.
package widget;

public interface Observer {
}
