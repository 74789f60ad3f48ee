// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): a failed read at a version.
package app.datastore

class ReadFailure<T>(version: Int, val error: Throwable) : State<T>(version)
