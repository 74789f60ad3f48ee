// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): read data with its hash and version (DataState is its other name).
package app.datastore

open class SuccessState(val value: Any?, val valueHash: Int, version: Int) : State(version)
