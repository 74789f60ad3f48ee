/*
 * Pairs an error message with an integer code, handing the message to SdkError.
 */
package app.avatar

internal data class ServerError(val text: String, val code: Int) : SdkError(text)
