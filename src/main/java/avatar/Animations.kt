/*
 * Groups a required idle frame with two nullable fallbacks and a list of custom animations that
 * defaults to empty. The deserializing constructor maps seen bits 1, 2, 4 and 8 to the four
 * fields, and absent optional fields get their defaults. For example, seen 5 keeps frameIdle and
 * audioFallback, sets frameFallback to null and customAnimations to an empty list.
 */
package avatar

import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AnimationsSerializer::class)
data class Animations(
    val frameIdle: AnimationResource,
    val frameFallback: AnimationResource? = null,
    val audioFallback: AnimationResource? = null,
    val customAnimations: List<CustomAnimationResource> = emptyList()
) {
    /** Used when deserializing; `seen` has one bit per element that was read, missing optional ones get defaults. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        frameIdle: AnimationResource?,
        frameFallback: AnimationResource?,
        audioFallback: AnimationResource?,
        customAnimations: List<CustomAnimationResource>?
    ) : this(
        checkIdle(seen, frameIdle),
        if ((seen and 2) == 0) null else frameFallback,
        if ((seen and 4) == 0) null else audioFallback,
        if ((seen and 8) == 0) emptyList() else customAnimations!!
    )


    companion object {
        // Only index 3 needs a serializer built on demand, through
        // SerializerFactory.customAnimationList. With PUBLICATION, concurrent first reads of value
        // may each run the factory, but one result is kept.
        @JvmStatic
        val childSerializers: Array<Lazy<Any>?> = arrayOf(null, null, null, lazy(PUBLICATION, SerializerFactory.customAnimationList))
    }
}

@OptIn(InternalSerializationApi::class)
private fun checkIdle(seen: Int, frameIdle: AnimationResource?): AnimationResource =
    run {
        // A clear bit 1 means frameIdle never arrived, so throwMissingFieldException reports it
        // before the !! is reached.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, AnimationsSerializer.descriptor)
        }
        frameIdle!!
    }
