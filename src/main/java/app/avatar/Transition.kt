package app.avatar

/** How the player blends from the last frame of an animation into the next one. */
enum class Transition { NONE, LINEAR, BEZIER }
