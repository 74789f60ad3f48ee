// Stand-in for a minified Firebase Sessions class that app.notification.NotificationParams kind 18 names.
package settings;

public class DataCollectionSettings {
}
