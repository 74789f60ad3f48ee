/*
 * A hand-written kotlinx.serialization serializer for ResourceRef that writes and reads type,
 * local and remote as elements 0–2 in descriptor order. No element is optional, so serialize
 * always writes all three. deserialize records which fields arrived in a bit mask and fails if any
 * is absent. childSerializers lists one String serializer per element, matching the descriptor
 * order. The file suppresses visibility checks so it can use the library's internal plugin
 * descriptor and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package avatar

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ResourceSerializer : GeneratedSerializer<ResourceRef> {
    /**
     * Formats see this serial name and these element names. Renaming the Kotlin properties leaves
     * the encoded keys unchanged, but editing these strings changes them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.vallavex.avatarkit.assets.CharacterMeta.Resource", this, 3).apply {
        addElement("type", false)
        addElement("local", false)
        addElement("remote", false)
    }

    override fun serialize(encoder: Encoder, value: ResourceRef) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.local)
            encodeStringElement(descriptor, 2, value.remote)
        }
    }

    override fun deserialize(decoder: Decoder): ResourceRef =
        decoder.decodeStructure(descriptor) {
            var type: String? = null
            var local: String? = null
            var remote: String? = null
            // Each field sets one bit: 0x1 for type, 0x2 for local and 0x4 for remote. Input with
            // only type and remote gives 0x5, which is not 0x7, so decoding throws a missing-field
            // error.
            var mask = 0
            while (true) {
                // decodeElementIndex returns the next element's index, or DECODE_DONE at the end.
                // Any index outside 0–2 raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        type = decodeStringElement(descriptor, 0)
                        mask = mask or 0x1
                    }

                    1 -> {
                        local = decodeStringElement(descriptor, 1)
                        mask = mask or 0x2
                    }

                    2 -> {
                        remote = decodeStringElement(descriptor, 2)
                        mask = mask or 0x4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            if (mask != 0x7) throwMissingFieldException(mask, 0x7, descriptor)
            // The !! assertions cannot fail because reaching this line means all three mask bits
            // were set.
            ResourceRef(type = type!!, local = local!!, remote = remote!!)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer()
    )
}
