/*
 * Wraps one animation held by the core as an iterable sequence of converted frames. Each frame is
 * read lazily by index, and the most recent frame that loaded is reused when a read fails.
 */
package app.avatar

import ai.vallavex.avatarkit.avatar.AvatarCore
import app.render.AvatarUtils
import avatar2.AnimationFrame

internal class AnimationFrames(
    private val core: AvatarCore,
    private val animationId: Long,
    private val name: String,
) : Iterable<AnimationFrame> {
  /**
   * Read once at construction, and the iterator walks indices 0 up to but not including this
   * count.
   */
  val frameCount = core.getAnimationFrameCount(animationId)
  private var lastFrame: AnimationFrame? = null

  // Falls back to the last frame that loaded successfully.
  fun getFrame(i: Int): AnimationFrame {
    val frame = core.getFrameFromAnimation(i, animationId)?.let { AvatarUtils.convert(it) }

    if (frame != null) {
      lastFrame = frame
    } else {
      AvatarTracker.warn("Avatar", "Failed to get frame $i from animation $name")
    }

    return frame ?: lastFrame!!
  }

  override fun iterator(): Iterator<AnimationFrame> {
    return (0..<frameCount).asSequence().map { getFrame(it) }.iterator()
  }
}
