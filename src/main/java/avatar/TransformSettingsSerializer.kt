/*
 * A serializer for TransformSettings whose x, y and scale elements are all marked optional.
 * serialize omits a value equal to its default unless the format asks for defaults through
 * shouldEncodeElementDefault. deserialize starts from the defaults, so absent keys keep them, but
 * unknown element indices still throw. AssetParser uses the same fallbacks when it reads a
 * transform from asset JSON.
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

/**
 * Custom serializer that falls back to defaults when fields are missing.
 * - x: default 0.0
 * - y: default 0.0
 * - scale: default 1.0
 */
@OptIn(InternalSerializationApi::class)
internal object TransformSettingsSerializer : GeneratedSerializer<TransformSettings> {
    /**
     * This order fixes indices 0, 1 and 2, which serialize and deserialize both rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.vallavex.avatarkit.assets.CharacterMeta.TransformSettings", this, 3).apply {
        addElement("x", true)
        addElement("y", true)
        addElement("scale", true)
    }

    override fun serialize(encoder: Encoder, value: TransformSettings) {
        encoder.encodeStructure(descriptor) {
            // Float.compareTo treats -0.0 as different from 0.0, so an x of -0.0 is still written
            // rather than dropped as a default.
            if (shouldEncodeElementDefault(descriptor, 0) || value.x.compareTo(0f) != 0) encodeFloatElement(descriptor, 0, value.x)
            if (shouldEncodeElementDefault(descriptor, 1) || value.y.compareTo(0f) != 0) encodeFloatElement(descriptor, 1, value.y)
            // A scale of 1.0 is omitted, while a scale of 2.0 is written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.scale.compareTo(1f) != 0) encodeFloatElement(descriptor, 2, value.scale)
        }
    }

    override fun deserialize(decoder: Decoder): TransformSettings =
        decoder.decodeStructure(descriptor) {
            var x = 0f
            var y = 0f
            // Starting from the defaults means input {"x":3} decodes to TransformSettings(3, 0,
            // 1).
            var scale = 1f
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> x = decodeFloatElement(descriptor, 0)
                    1 -> y = decodeFloatElement(descriptor, 1)
                    2 -> scale = decodeFloatElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
            TransformSettings(x, y, scale)
        }

    /**
     * One Float serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(), Float.serializer(), Float.serializer()
    )
}
