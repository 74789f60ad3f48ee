/*
 * Reads and writes a BackgroundResource with kotlinx.serialization as a one-element structure. Its
 * only element, "resource", is required and is handled by ResourceSerializer. The descriptor fixes
 * that element's name at index 0, and deserialize, serialize and childSerializers all rely on that
 * index, so adding an element means updating all four together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package avatar

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BackgroundResourceSerializer : GeneratedSerializer<BackgroundResource> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("ai.vallavex.avatarkit.assets.CharacterMeta.BackgroundResource", this, 1).apply {
        addElement("resource", false)
    }

    override fun deserialize(decoder: Decoder): BackgroundResource {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        var resource: ResourceRef? = null
        // Bit 0 is set once "resource" has been read. It is checked after the loop, so a missing
        // key fails instead of yielding null.
        var seenMask = 0
        while (loop) {
            // -1 means the decoder has no more elements. Any other index outside the descriptor is
            // rejected as unknown.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    resource = dec.decodeSerializableElement(descriptor, 0, ResourceSerializer, resource)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // "resource" is required
        if ((seenMask and 1) != 1) {
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        return BackgroundResource(resource!!)
    }

    override fun serialize(encoder: Encoder, value: BackgroundResource) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, ResourceSerializer, value.resource)
        enc.endStructure(descriptor)
    }

    /**
     * Serializers must be listed in the same index order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ResourceSerializer)
}
