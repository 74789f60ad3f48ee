// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): a store's state with its version a.
package app.datastore

open class State<T>(@JvmField val a: Int)
