package avatar

import kotlinx.serialization.Serializable

/**
 * Description of model resources.
 *
 * @param resource The model resource.
 * @param xrResource The model resource for XR, if any.
 */
@Serializable(with = ModelResourceSerializer::class)
data class ModelResource (
    val resource: ResourceRef,
    val xrResource: ResourceRef? = null,
) {
}
