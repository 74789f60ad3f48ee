package app.avatar

/** Render quality of the avatar view: the shader's quality factor and the offscreen render scale. */
enum class RenderQuality(val qualityFactor: Float, val renderScale: Float) { ULTRA(1f, 1f) }
