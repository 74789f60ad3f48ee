/*
 * A serializable set of model resources. shape and gsStandard are required, while gsHigh and
 * gsUltra default to null.
 */
package avatar

import kotlinx.serialization.Serializable

@Serializable
data class Models(
    val shape: ModelResource,
    val gsStandard: ModelResource,
    val gsHigh: ModelResource? = null,
    val gsUltra: ModelResource? = null
)
