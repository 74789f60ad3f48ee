// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): a failed read at a version.
package app.datastore

class ReadFailure(version: Int, val error: Throwable) : State(version)
