package app.avatar

/** Lifecycle of [AvatarSDK.initialize]. */
enum class InitState { UNINITIALIZED, INITIALIZING, INITIALIZED }
