/*
 * Reads and writes CharacterSettings with kotlinx.serialization as a structure of two optional
 * elements, each handed to its own serializer: "camera" at index 0 and "transform" at index 1.
 * Neither element is required, so input missing either or both decodes to null in that slot, and
 * no missing-field check runs. On output, null elements are left out unless the format asks for
 * default values to be written.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CharacterSettingsSerializer : GeneratedSerializer<CharacterSettings> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.vallavex.avatarkit.assets.CharacterMeta.CharacterSettings", this, 2).apply {
            addElement("camera", true)
            addElement("transform", true)
        }

    override fun serialize(encoder: Encoder, value: CharacterSettings) {
        val transform = value.transform
        val camera = value.camera
        val enc = encoder.beginStructure(descriptor)
        // The camera is written when it is non-null or when the format encodes defaults; in the
        // second case a null camera is written as an explicit null.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || camera != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, CameraSettingsSerializer, camera)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || transform != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, TransformSettingsSerializer, transform)
        }
        enc.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CharacterSettings {
        var loop = true
        var camera: CameraSettings? = null
        var transform: TransformSettings? = null
        val dec = decoder.beginStructure(descriptor)
        var seenMask = 0
        while (loop) {
            // Elements can arrive in any order. The loop ends at -1, and any index other than 0 or
            // 1 throws.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    camera = dec.decodeNullableSerializableElement(descriptor, 0, CameraSettingsSerializer, camera)
                    seenMask = seenMask or 1
                }
                1 -> {
                    transform = dec.decodeNullableSerializableElement(descriptor, 1, TransformSettingsSerializer, transform)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return CharacterSettings(camera, transform)
    }

    /**
     * The nullable wrappers match the optional, nullable elements declared at the same indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CameraSettingsSerializer.nullable,
        TransformSettingsSerializer.nullable,
    )
}
