/*
 * Reads and writes a ModelResource with kotlinx.serialization, passing both elements through
 * ResourceSerializer. "resource" at index 0 is required, while "xrResource" at index 1 is optional
 * and may be null. Deserialization accepts the elements in any order and fails only when
 * "resource" is absent. Serialization always writes "resource" and writes "xrResource" only when
 * it is set or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package avatar

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ModelResourceSerializer : GeneratedSerializer<ModelResource> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.vallavex.avatarkit.assets.CharacterMeta.ModelResource", this, 2).apply {
            addElement("resource", false)
            addElement("xrResource", true)
        }

    override fun deserialize(decoder: Decoder): ModelResource {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        var resource: ResourceRef? = null
        var xrResource: ResourceRef? = null
        // Bit 0 marks "resource" and bit 1 marks "xrResource". Input with only "xrResource" gives
        // a mask of 2, and 2 and 1 is 0, so decoding throws. Input with only "resource" gives 1
        // and passes, leaving xrResource null.
        var seenMask = 0
        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    resource = dec.decodeSerializableElement(descriptor, 0, ResourceSerializer, resource)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // This is a nullable decode, so an explicit null in the input is accepted for
                    // this element.
                    xrResource = dec.decodeNullableSerializableElement(descriptor, 1, ResourceSerializer, xrResource)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // "resource" is required
        if ((seenMask and 1) != 1) {
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        return ModelResource(resource!!, xrResource)
    }

    override fun serialize(encoder: Encoder, value: ModelResource) {
        val serialResource = ResourceSerializer
        val resource = value.resource
        val xrResource = value.xrResource
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, serialResource, resource)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || xrResource != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, serialResource, xrResource)
        }
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serialResource = ResourceSerializer
        // Order and nullability mirror the descriptor: the required resource comes first, then the
        // nullable XR resource.
        return arrayOf(serialResource, serialResource.nullable)
    }
}
