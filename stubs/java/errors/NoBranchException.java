// Stand-in for kotlin's NoWhenBranchMatchedException under the minified name that app.notification.NotificationParams throws.
package errors;

public class NoBranchException extends RuntimeException {
}
