package avatar

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CameraSettingsSerializer::class)
data class CameraSettings(
    val rotation: Float,
    val fovXRadians: Float,
    val fovYRadians: Float,
    val translationX: Float,
    val translationY: Float,
    val translationZ: Float,
) {
    /** Used when deserializing; all six elements are required (`seen` has one bit per element read). */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, rotation: Float, fovXRadians: Float, fovYRadians: Float, translationX: Float, translationY: Float, translationZ: Float) :
        this(rotation, fovXRadians, fovYRadians, translationX, translationY, translationZ) {
        if (63 != (seen and 63)) throwMissingFieldException(seen, 63, CameraSettingsSerializer.descriptor)
    }
}
