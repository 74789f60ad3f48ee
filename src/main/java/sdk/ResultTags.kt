package sdk

import app.avatar.SdkError

/** The metric "result" tag of a failure: the error type's name, e.g. "AvatarNetworkError". */
fun SdkError.toResultTag(): String = javaClass.simpleName
