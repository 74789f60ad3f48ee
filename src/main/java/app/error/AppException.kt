/*
 * Base exception for app errors; each constructor passes only the message, plus any cause, to
 * Exception.
 */
package app.error

import app.detail.ErrorDetail

open class AppException : Exception {

    constructor(s: String?) : super(s)
    constructor(message: String, detail: ErrorDetail?) : super(message)
    constructor(s: String?, cause: Throwable?) : super(s, cause)
}
