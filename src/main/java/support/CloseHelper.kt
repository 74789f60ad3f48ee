package support

import func.Invokable
import kotlin.concurrent.thread

object CloseHelper {
    /** Starts the task on a new thread with the given name; the mask tells which of the other thread settings were given (23: none). */
    @JvmStatic
    fun start(name: String?, task: Invokable, mask: Int): Thread = thread(name = name) { task() }
}
