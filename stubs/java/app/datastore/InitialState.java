// Stand-in for a minified androidx.datastore class that app.notification.NotificationParams kinds 13 and 18 name; called members only.
package app.datastore;

public final class InitialState extends State {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }
}
