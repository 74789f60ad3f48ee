// Stand-in for a minified kind-switch function that app.notification.NotificationParams kind 0 hands to its instrument builder.
package functions;

public class CaseFunction {
    public CaseFunction(int kind) {
    }
}
