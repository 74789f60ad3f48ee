// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the collector of update notifications (in the frames, CollectorAdapter kind 0); its re-read is not rebuilt.
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

class UpdateCollector(val store: DataStoreImpl<*>, val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit): Unit = throw UnsupportedOperationException("DataStore is not rebuilt")
}
