// Stand-in for a minified kotlin-stdlib class reference type that app.notification.NotificationParams names.
package kotlin.jvm.internal;

public class d_2 {
}
