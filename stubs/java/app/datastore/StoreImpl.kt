// Stand-in: StoreImpl is the name the datastore extension lambdas give DataStoreImpl.
package app.datastore

typealias StoreImpl<T> = DataStoreImpl<T>
