package app.shared

import app.avatar.SdkError
import util.errors.errorCodeOf

/** How a failed connect is reported in the ws_connect_latency metric: the error code in lower case. */
fun failureKindOf(error: SdkError): String = errorCodeOf(error).lowercase()
