// Stand-in for a minified library record that app.notification.NotificationParams kind 12 registers.
package records;

public class IdRecord {
    public Object[] ids = new Object[0];
}
