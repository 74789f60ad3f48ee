package app.imagecompress

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** One compression call waiting for its answer: the call's arguments and its result, answered once. */
class PendingCall(
    val methodCall: MethodCall,
    result: MethodChannel.Result,
) : PendingResult(result)
