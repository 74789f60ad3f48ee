// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the storage a DataStoreRegistry is made for (no member is called).
package app.datastore;

public interface ProviderFactory {
}
