package app.blend

import avatar2.AnimationFrame

/** Blends between animation frames: one in-between frame, or the frames of a transition at 25 fps. */
object FrameBlender {
    fun interpolate(a: AnimationFrame, b: AnimationFrame, t: Float): AnimationFrame = AnimationFrame(
        mix(a.shapeParams, b.shapeParams, t)!!, mix(a.exprParams, b.exprParams, t), mix(a.rotation, b.rotation, t),
        mix(a.translation, b.translation, t), mix(a.neckPose, b.neckPose, t), mix(a.jawPose, b.jawPose, t),
        mix(a.eyesPose, b.eyesPose, t), mix(a.eyelid, b.eyelid, t), if (t < 0.5f) a.hasEyelid else b.hasEyelid,
    )

    /** Ease-in-out (cubic Bezier with control points 0 and 1) instead of a straight line. */
    fun interpolateBezier(a: AnimationFrame, b: AnimationFrame, t: Float): AnimationFrame =
        interpolate(a, b, t * t * (3f - 2f * t))

    /** Frames from [from] towards [to] over [durationS] seconds at 25 fps, [to] itself left out. */
    fun blend(from: AnimationFrame, to: AnimationFrame, durationS: Float, bezier: Boolean): List<AnimationFrame> {
        val count = (durationS * 25).toInt().coerceAtLeast(1)
        return (0 until count).map { i ->
            val t = i.toFloat() / count
            if (bezier) interpolateBezier(from, to, t) else interpolate(from, to, t)
        }
    }

    private fun mix(a: FloatArray?, b: FloatArray?, t: Float): FloatArray? {
        if (a == null || b == null || a.size != b.size) return if (t < 0.5f) a else b
        return FloatArray(a.size) { a[it] + (b[it] - a[it]) * t }
    }
}
