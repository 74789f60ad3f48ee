package app.avatar

/** SDK log levels, least to most severe; [AvatarTracker.minLevel] gates logcat output by this order. */
enum class LogLevel { ALL, INFO, WARNING, ERROR }
