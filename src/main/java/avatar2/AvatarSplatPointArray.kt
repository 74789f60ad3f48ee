/*
 * Data class over a FloatArray, so equality compares points by reference.
 */
package avatar2

data class AvatarSplatPointArray(
    val points: FloatArray,
    val pointCount: Int,
    val computeTimeMs: Float
)
