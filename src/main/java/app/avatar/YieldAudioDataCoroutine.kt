package app.avatar

/**
 * Sends an audio chunk through the holder's controller. Outside BACKEND
 * driving service mode it only logs a warning and returns an empty string.
 */
internal suspend fun yieldAudioData(
    holder: ControllerHolder,
    audioData: ByteArray,
    endOfStream: Boolean
): String {
  // controller() runs before the mode check, so it is called in every mode.
  val controller = holder.controller()
  // Any mode other than BACKEND returns the empty string instead of throwing.
  return if (AvatarSdk.config.drivingServiceMode != DrivingServiceMode.BACKEND) {
    AvatarTracker.warn("Controller", "yieldAudioData() should only be called in HOST driving service mode")
    ""
  } else {
    controller.sendAudio(endOfStream, audioData)
  }
}
