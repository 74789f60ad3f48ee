// Stand-in for a minified androidx.datastore class (the datastore fragments stay in unbuilt/) that app.notification.NotificationParams kinds 13 and 18 name; called members only.
package app.datastore;

public class State {
    public int version;
}
