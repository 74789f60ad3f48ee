package avatar

import kotlinx.serialization.Serializable

@Serializable(with = TransformSettingsSerializer::class)
data class TransformSettings(
    val x: Float,
    val y: Float,
    val scale: Float,
)
