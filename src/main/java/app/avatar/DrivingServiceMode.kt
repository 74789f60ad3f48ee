package app.avatar

/** Where the conversation audio is driven from: the SDK's own socket (DIRECT) or the app's backend (BACKEND). */
enum class DrivingServiceMode { DIRECT, BACKEND }
