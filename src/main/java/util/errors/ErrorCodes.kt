package util.errors

import app.avatar.SdkError

/** The code of an SDK error as events and the Dart side carry it: the error's class name without "Error", in upper snake case. */
fun errorCodeOf(error: SdkError): String =
    error.javaClass.simpleName.removeSuffix("Error").replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()
