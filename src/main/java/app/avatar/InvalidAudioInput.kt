/*
 * Wraps an invalid-audio message as an SdkError, passing the text to its constructor.
 */
package app.avatar

internal data class InvalidAudioInput(val text: String) : SdkError(text)
