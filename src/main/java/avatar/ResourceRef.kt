/*
 * A resource's type with its local and remote locations, serialized through ResourceSerializer.
 * toString prints it in the form Resource(...).
 */
package avatar

import kotlinx.serialization.Serializable

@Serializable(with = ResourceSerializer::class)
data class ResourceRef(
    val type: String,
    val local: String,
    val remote: String
) {
    override fun toString(): String = "Resource(type=$type, local=$local, remote=$remote)"
}
