/*
 * Reads data with its hash (0 when null); flag picks coordinator version over fallbackIndex.
 */
package app.datastore

suspend fun <T> StoreImpl<T>.mapFlag(fallbackIndex: Int, flag: Boolean): DataState<T> {
    val result = readData()
    val index: Int = if (!flag) fallbackIndex else coordinator().getVersion()
    return DataState(result, result?.hashCode() ?: 0, index)
}
