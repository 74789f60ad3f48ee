package app.avatar

/** Render quality of the avatar view. */
enum class RenderQuality { ULTRA }
