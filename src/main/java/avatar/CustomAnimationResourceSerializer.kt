/*
 * Reads and writes a CustomAnimationResource with kotlinx.serialization as two required elements:
 * "name" as a plain string at index 0 and "resource" through ResourceSerializer at index 1.
 * Deserialization collects whichever elements appear, in any order, and checks that both were seen
 * before it builds the object. Serialization always writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package avatar

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CustomAnimationResourceSerializer : GeneratedSerializer<CustomAnimationResource> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.vallavex.avatarkit.assets.CharacterMeta.CustomAnimationResource", this, 2).apply {
            addElement("name", false)
            addElement("resource", false)
        }

    override fun deserialize(decoder: Decoder): CustomAnimationResource {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        var name: String? = null
        var resource: ResourceRef? = null
        // Bit 0 marks "name" and bit 1 marks "resource", so both together give 3. For input with
        // only "name", the mask is 1, and 1 and 3 is 1, so the check below throws a missing-field
        // error for "resource".
        var seenMask = 0
        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    name = dec.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    resource = dec.decodeSerializableElement(descriptor, 1, ResourceSerializer, resource)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // "name" and "resource" are required
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // The non-null assertions cannot fail here because the mask check has confirmed that both
        // elements were decoded.
        return CustomAnimationResource(name!!, resource!!)
    }

    override fun serialize(encoder: Encoder, value: CustomAnimationResource) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.name)
        enc.encodeSerializableElement(descriptor, 1, ResourceSerializer, value.resource)
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), ResourceSerializer)
}
