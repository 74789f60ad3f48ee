package app.audio2

import app.avatar.AnimationFrames
import app.avatar.AnimationType
import app.avatar.Transition

/** The animation currently being played, with its transition and current frame */
internal data class ActiveAnimationState(
    val type: AnimationType = AnimationType.IDLE,
    val animation: AnimationFrames,
    val loop: Boolean = true,
    val transition: Transition,
    val transitionDuration: Float,
    var frameIndex: Int = 0
)
