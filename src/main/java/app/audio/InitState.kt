package app.audio

/** Where the launch report's initialization stands (InitManager). */
enum class InitState { IDLE, INITIALIZED, FAILED }
