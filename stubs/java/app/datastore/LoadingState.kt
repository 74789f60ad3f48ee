// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the state before the first read.
package app.datastore

class LoadingState : State(-1)
