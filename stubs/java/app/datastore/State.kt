// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): a store's state with its version a
// (NotificationParams reads it as version).
package app.datastore

open class State(@JvmField val a: Int) {
    val version: Int
        get() = a
}
