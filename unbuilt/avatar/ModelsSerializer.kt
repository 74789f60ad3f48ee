/*
 * Reads and writes a Models value with kotlinx.serialization as four ModelResource elements.
 * "shape" and "gsStandard" are required, while "gsHigh" and "gsUltra" are optional and nullable.
 * Every element goes through ModelResourceSerializer, so each nested value carries its own
 * required resource and optional XR resource. Deserialization gathers the elements in any order,
 * checks the two required ones, then calls the Models constructor in index order. Serialization
 * always writes both required elements and writes each optional one only when it is set or the
 * format encodes defaults.
 */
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
object ModelsSerializer : GeneratedSerializer<Models> {
    /**
     * The when branches, the seen-mask bits and childSerializers all refer to element indexes 0 to
     * 3 here, so reordering one means reordering all.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.vallavex.avatarkit.assets.CharacterMeta.Models", this, 4).apply {
            addElement("shape", false)
            addElement("gsStandard", false)
            addElement("gsHigh", true)
            addElement("gsUltra", true)
        }

    override fun deserialize(decoder: Decoder): Models {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        var shape: ModelResource? = null
        var gsStandard: ModelResource? = null
        var gsHigh: ModelResource? = null
        var gsUltra: ModelResource? = null
        // Bits 1, 2, 4 and 8 mark indexes 0 to 3, and only the low two bits are required. Input
        // with "shape" and "gsHigh" gives 5, and 5 and 3 is 1, so decoding throws a missing-field
        // error for "gsStandard".
        var seenMask = 0
        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    shape = dec.decodeSerializableElement(descriptor, 0, ModelResourceSerializer, shape)
                    seenMask = seenMask or 1
                }
                1 -> {
                    gsStandard = dec.decodeSerializableElement(descriptor, 1, ModelResourceSerializer, gsStandard)
                    seenMask = seenMask or 2
                }
                2 -> {
                    gsHigh = dec.decodeNullableSerializableElement(descriptor, 2, ModelResourceSerializer, gsHigh)
                    seenMask = seenMask or 4
                }
                3 -> {
                    gsUltra = dec.decodeNullableSerializableElement(descriptor, 3, ModelResourceSerializer, gsUltra)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // "shape" and "gsStandard" are required
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // The two optional models stay null when their keys were absent.
        return Models(shape!!, gsStandard!!, gsHigh, gsUltra)
    }

    override fun serialize(encoder: Encoder, value: Models) {
        val serialResource = ModelResourceSerializer
        val shape = value.shape
        val gsStandard = value.gsStandard
        val gsHigh = value.gsHigh
        val gsUltra = value.gsUltra
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, serialResource, shape)
        enc.encodeSerializableElement(descriptor, 1, serialResource, gsStandard)
        // With defaults off and gsHigh null, the element is omitted entirely rather than written
        // as null.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || gsHigh != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, serialResource, gsHigh)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || gsUltra != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, serialResource, gsUltra)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Both optional slots use the nullable wrapper to match their nullable decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serialResource = ModelResourceSerializer
        return arrayOf(
            serialResource,
            serialResource,
            serialResource.nullable,
            serialResource.nullable,
        )
    }
}
