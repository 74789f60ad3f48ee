/*
 * Wraps one required resource reference, and rebuilds it from the seen bitmask that
 * AnimationResourceSerializer passes to the secondary constructor.
 */
package avatar

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AnimationResourceSerializer::class)
data class AnimationResource(
    val resource: ResourceRef
) {
    /** Used when deserializing; `seen` has one bit per element that was read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, resource: ResourceRef?) : this(
        checkSeen(seen, resource),
    )

    companion object {
        @OptIn(InternalSerializationApi::class)
        private fun checkSeen(seen: Int, resource: ResourceRef?): ResourceRef =
        run {
            // Bit 1 marks element 0 as read. If it is clear, throwMissingFieldException reports
            // the field, and a null resource with the bit set fails at the !!.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, AnimationResourceSerializer.descriptor)
            }
            resource!!
        }
    }
}
