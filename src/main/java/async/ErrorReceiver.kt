/*
 * A callback that is handed the Throwable of a failed operation.
 */
package async

interface ErrorReceiver {
    fun onError(error: Throwable)
}
