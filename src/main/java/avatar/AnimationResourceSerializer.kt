/*
 * Reads and writes AnimationResource as a structure with a single required element, "resource",
 * encoded through ResourceSerializer. deserialize takes element indices from the decoder until
 * DECODE_DONE, keeps the value and sets bit 1 in seen. It then hands seen to AnimationResource's
 * constructor, which throws when the field never appeared. The file-level suppressions allow
 * direct use of kotlinx.serialization internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package avatar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object AnimationResourceSerializer : GeneratedSerializer<AnimationResource> {
    /**
     * The order of addElement calls fixes element indices, so "resource" is index 0, and false
     * marks it as not optional.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "ai.vallavex.avatarkit.assets.CharacterMeta.AnimationResource",
            this,
            1
        ).apply {
            addElement("resource", false)
        }

    override fun deserialize(decoder: Decoder): AnimationResource {
        val input = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var seen = 0
        var resource: ResourceRef? = null
        var di = true
        while (di) {
            // An index other than 0 or DECODE_DONE raises UnknownFieldException. A repeated
            // element overwrites the earlier one, which is passed in as the previous value.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { di = false }
                0 -> {
                    resource = input.decodeSerializableElement(descriptor, decodeElementIndex, ResourceSerializer, resource)
                    seen = seen or 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before the object is built, so the constructor's missing-field
        // check runs after all input is read.
        input.endStructure(descriptor)
        return AnimationResource(seen, resource)
    }

    override fun serialize(encoder: Encoder, value: AnimationResource) {
        val output = encoder.beginStructure(descriptor)
        value.let {
            // Element 0 has no default, so it is always written.
            output.encodeSerializableElement(descriptor, 0, ResourceSerializer, it.resource)
        }
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResourceSerializer
    )
}
