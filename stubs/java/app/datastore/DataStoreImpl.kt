// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the store whose frames and extension lambdas app/datastore holds (StoreImpl is its other name); its suspend bodies are not rebuilt.
package app.datastore

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

abstract class DataStoreImpl<T>(@JvmField val h: Cache) {
    abstract val initializer: Initializer

    abstract fun coordinator(): Coordinator

    abstract suspend fun readData(): T

    abstract suspend fun writeData(data: T, flag: Boolean): Int

    abstract suspend fun readState(flag: Boolean): State

    fun h(continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException(NOT_REBUILT)

    /** The in-memory state. */
    interface Cache {
        fun m(): State
    }

    /** The version counter and update notifications shared between processes. */
    interface Coordinator {
        suspend fun getVersion(): Int

        val updates: Flow<Unit>
    }

    class Initializer(val job: Job)

    companion object {
        private const val NOT_REBUILT = "DataStore is not rebuilt"

        @JvmStatic
        fun b(store: DataStoreImpl<*>, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException(NOT_REBUILT)

        @JvmStatic
        fun c(store: DataStoreImpl<*>, state: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException(NOT_REBUILT)

        @JvmStatic
        fun d(store: DataStoreImpl<*>, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException(NOT_REBUILT)

        @JvmStatic
        fun e(store: DataStoreImpl<*>, flag: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException(NOT_REBUILT)
    }
}
