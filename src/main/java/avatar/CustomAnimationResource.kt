/*
 * Serializable custom animation entry pairing a required name with its resource.
 */
package avatar

import kotlinx.serialization.Serializable

@Serializable(with = CustomAnimationResourceSerializer::class)
data class CustomAnimationResource (
    val name: String,
    val resource: ResourceRef,
) {
}
