/*
 * Serializable character settings holding optional camera and transform parts, both defaulting to
 * null.
 */
package avatar

import kotlinx.serialization.Serializable

@Serializable(with = CharacterSettingsSerializer::class)
data class CharacterSettings (
    val camera: CameraSettings? = null,
    val transform: TransformSettings? = null,
) {
}
