package app.render

import avatar2.AnimationFrame
import avatar2.AvatarFrameParams

/** Conversions between the core's frame parameters and the player's animation frames. */
object AvatarUtils {
    fun convert(params: AvatarFrameParams): AnimationFrame = AnimationFrame(
        params.shapeParams, params.exprParams, params.rotation, params.translation,
        params.neckPose, params.jawPose, params.eyesPose, params.eyelid, params.hasEyelid,
    )

    /** The core's input for a frame; missing parts are zeros of the core's sizes. */
    fun toParams(frame: AnimationFrame): AvatarFrameParams = AvatarFrameParams(
        frame.shapeParams, frame.exprParams ?: FloatArray(100), frame.rotation ?: FloatArray(3),
        frame.translation ?: FloatArray(3), frame.neckPose ?: FloatArray(3), frame.jawPose ?: FloatArray(3),
        frame.eyesPose ?: FloatArray(6), frame.eyelid ?: FloatArray(2), frame.hasEyelid,
    )
}
