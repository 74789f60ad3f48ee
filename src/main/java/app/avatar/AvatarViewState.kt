package app.avatar

/** Per-view state of an AvatarView. */
internal class AvatarViewState
