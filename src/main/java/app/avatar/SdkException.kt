/*
 * Exception pairing an SdkError code with a message; StreamCall turns the code into a channel
 * error.
 */
package app.avatar

class SdkException(
    val errorCode: SdkError,
    override val message: String,
) : Exception(message)
