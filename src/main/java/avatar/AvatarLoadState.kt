package avatar

/** Progress of one avatar load, reported to fetchAvatar's handler. */
sealed class AvatarLoadState {
    data class Progress(val progress: Float) : AvatarLoadState()
    object Completed : AvatarLoadState()
    data class Failed(val error: Throwable) : AvatarLoadState()
}
