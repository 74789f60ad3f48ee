/*
 * Reads and writes CameraSettings as six float elements, rotation, two field-of-view angles and
 * three translations, all declared non-optional. deserialize reads floats in whatever element
 * order the decoder reports and sets one bit per element read, from 1 up to 0x20, so a complete
 * input yields 0x3F. That mask and the six values go to CameraSettings' constructor. serialize
 * always writes all six elements in index order.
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

object CameraSettingsSerializer : GeneratedSerializer<CameraSettings> {
    /**
     * The six addElement calls fix indices 0 to 5, and false marks each one as required.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "ai.vallavex.avatarkit.assets.CameraSettings",
            this,
            6
        ).apply {
            addElement("rotation", false)
            addElement("fovXRadians", false)
            addElement("fovYRadians", false)
            addElement("translationX", false)
            addElement("translationY", false)
            addElement("translationZ", false)
        }

    override fun deserialize(decoder: Decoder): CameraSettings {
        val input = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var seen = 0
        // 0.0f only fills the slot until the element is read. Whether it was read is tracked in
        // seen, not by the value.
        var rotation = 0.0f
        var fovXRadians = 0.0f
        var fovYRadians = 0.0f
        var translationX = 0.0f
        var translationY = 0.0f
        var translationZ = 0.0f
        var di = true
        while (di) {
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { di = false }
                0 -> {
                    rotation = input.decodeFloatElement(descriptor, decodeElementIndex)
                    seen = seen or 1
                }
                1 -> {
                    fovXRadians = input.decodeFloatElement(descriptor, decodeElementIndex)
                    seen = seen or 2
                }
                2 -> {
                    fovYRadians = input.decodeFloatElement(descriptor, decodeElementIndex)
                    seen = seen or 4
                }
                3 -> {
                    translationX = input.decodeFloatElement(descriptor, decodeElementIndex)
                    seen = seen or 8
                }
                4 -> {
                    translationY = input.decodeFloatElement(descriptor, decodeElementIndex)
                    // The bits keep doubling, so the fifth element uses 0x10 and the sixth uses
                    // 0x20.
                    seen = seen or 0x10
                }
                5 -> {
                    translationZ = input.decodeFloatElement(descriptor, decodeElementIndex)
                    seen = seen or 0x20
                }
                else -> throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // Every value is passed even when its bit is clear, so the constructor must consult seen
        // to tell a read 0.0 from a missing one.
        return CameraSettings(seen, rotation, fovXRadians, fovYRadians, translationX, translationY, translationZ)
    }

    override fun serialize(encoder: Encoder, value: CameraSettings) {
        // Elements have no defaults here, so there is no shouldEncodeElementDefault check.
        val output = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.rotation)
        output.encodeFloatElement(descriptor, 1, value.fovXRadians)
        output.encodeFloatElement(descriptor, 2, value.fovYRadians)
        output.encodeFloatElement(descriptor, 3, value.translationX)
        output.encodeFloatElement(descriptor, 4, value.translationY)
        output.encodeFloatElement(descriptor, 5, value.translationZ)
        output.endStructure(descriptor)
    }

    /**
     * One FloatSerializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.internal.FloatSerializer,
            kotlinx.serialization.internal.FloatSerializer,
            kotlinx.serialization.internal.FloatSerializer,
            kotlinx.serialization.internal.FloatSerializer,
            kotlinx.serialization.internal.FloatSerializer,
            kotlinx.serialization.internal.FloatSerializer
        )
}
