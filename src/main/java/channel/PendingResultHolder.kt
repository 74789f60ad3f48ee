package channel

import io.flutter.plugin.common.MethodChannel

/** A method call still waiting for its answer and the method it answers; both change under this object's lock. */
object PendingResultHolder {
    @Volatile
    @JvmField
    var pendingResult: MethodChannel.Result? = null

    @Volatile
    @JvmField
    var pendingMethod: String = ""
}
