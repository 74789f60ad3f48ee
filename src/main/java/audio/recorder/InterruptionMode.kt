package audio.recorder

/** What a recording does when another app takes the audio input; `value` is the code Dart sends as `audioInterruption`. */
enum class InterruptionMode(val value: Int) {
    NONE(0),
    PAUSE(1),
    PAUSE_RESUME(2),
}
