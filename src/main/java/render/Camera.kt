package render

/** Perspective camera: vertical field of view in degrees, aspect ratio, and eye, target and up vectors. */
data class Camera(
    val fov: Float,
    val aspect: Float,
    val position: FloatArray,
    val target: FloatArray,
    val up: FloatArray,
) {
    companion object {
        /** Looks from one unit in front of the origin at the origin, y up. */
        val DEFAULT = Camera(60f, 1f, floatArrayOf(0f, 0f, 1f), floatArrayOf(0f, 0f, 0f), floatArrayOf(0f, 1f, 0f))
    }
}
