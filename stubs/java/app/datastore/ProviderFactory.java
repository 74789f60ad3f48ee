// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the storage a DataStoreRegistry is made for,
// which app.notification.NotificationParams kinds 13 and 18 construct; called members only.
package app.datastore;

public class ProviderFactory {
    public ProviderFactory(Object client, int kind) {
    }
}
