package app.datastore

import kotlin.jvm.internal.Ref

// Reads data and version; on corruption the current data is written back
suspend fun <T> StoreImpl<T>.awaitAndStore(data: Ref.ObjectRef<T>, version: Ref.IntRef): Unit {
    // On corruption, data.element keeps its prior value and is rewritten. Other exceptions
    // propagate.
    try {
        data.element = readData()
        version.element = coordinator().getVersion()
    } catch (e: CorruptedDataException) {
        version.element = writeData(data.element, true)
    }
}
