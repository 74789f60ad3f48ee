package app.audio2

/** What the avatar is showing; VoiceProfiles holds the transitions between them. */
enum class ContentType { IDLE, SPEAKING, CUSTOM }

typealias AvatarState = ContentType
typealias ConversationMode = ContentType
