package app.avatar

/** Animations of an avatar that are stored as files of their own. */
enum class AnimationType(val fileName: String) { IDLE("idle.pb") }
