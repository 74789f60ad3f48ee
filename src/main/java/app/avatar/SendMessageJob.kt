/*
 * Sends the payload through the hub's messageFactory.sendAudio in DIRECT driving service mode and
 * returns its result; any other mode logs a warning and returns an empty string.
 */
package app.avatar

internal class SendMessageJob(
    private val owner: EventHub,
    private val payload: ByteArray,
    private val asBinary: Boolean,
) {
    suspend fun run(): String {
        val factory = owner.messageFactory
        return if (DeviceProfile.config.drivingServiceMode != DrivingServiceMode.DIRECT) {
            Logger2.warn("Controller", "send() should only be called in SDK driving service mode")
            ""
        } else {
            factory.sendAudio(asBinary, payload)
        }
    }
}
