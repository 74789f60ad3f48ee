package app.avatar

/** Callbacks of ConversationController: connection and playback states, and events (errors, fallback requests). */
typealias StateCallback = (Any) -> Unit
typealias EventCallback = (Any) -> Unit
