// Stand-in for a minified androidx.datastore class that app.notification.NotificationParams kinds 13 and 18 name; called members only.
package app.datastore;

public class ErrorState extends State {
    public ErrorState() {
        super(0);
    }
}
