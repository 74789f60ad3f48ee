/*
 * Serializable holder for the single required resource reference of a background.
 */
package avatar

import kotlinx.serialization.Serializable

@Serializable(with = BackgroundResourceSerializer::class)
data class BackgroundResource (
    val resource: ResourceRef,
) {
}
