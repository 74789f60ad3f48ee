// Stand-in for a minified dagger-style provider that app.notification.NotificationParams calls.
package inject;

public interface ContextProvider {
    Object get();
}
