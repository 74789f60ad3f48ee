/*
 * Reads and writes Animations as a four-element structure in which only frameIdle is required.
 * deserialize collects each element the decoder reports and records it as a bit in seen (1, 2, 4,
 * 8), then passes seen to Animations' secondary constructor, which fills defaults for absent
 * optional elements and throws when frameIdle is missing. serialize writes the optional elements
 * only when they differ from their defaults or the format asks for defaults. The list element's
 * serializer is taken from the lazy holder in Animations.childSerializers, so it is created on
 * first use.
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
import kotlinx.serialization.builtins.nullable

object AnimationsSerializer : GeneratedSerializer<Animations> {
    /**
     * Index order here must match the when branches and the bits in Animations' constructor. true
     * marks an element as optional.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "ai.vallavex.avatarkit.assets.CharacterMeta.Animations",
            this,
            4
        ).apply {
            addElement("frameIdle", false)
            addElement("frameFallback", true)
            addElement("audioFallback", true)
            addElement("customAnimations", true)
        }

    override fun deserialize(decoder: Decoder): Animations {
        val input = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var seen = 0
        var frameIdle: AnimationResource? = null
        var frameFallback: AnimationResource? = null
        var audioFallback: AnimationResource? = null
        var customAnimations: List<CustomAnimationResource>? = null
        var di = true
        val childSerializers = Animations.childSerializers
        while (di) {
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { di = false }
                0 -> {
                    frameIdle = input.decodeSerializableElement(descriptor, decodeElementIndex, AnimationResourceSerializer, frameIdle)
                    seen = seen or 1
                }
                1 -> {
                    // Fallbacks are decoded as nullable, so an explicit null in the input still
                    // sets the bit and keeps null.
                    frameFallback = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, AnimationResourceSerializer, frameFallback)
                    seen = seen or 2
                }
                2 -> {
                    audioFallback = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, AnimationResourceSerializer, audioFallback)
                    seen = seen or 4
                }
                3 -> {
                    // Reading value here creates the list serializer on first use, via
                    // SerializerFactory kind 0.
                    customAnimations = input.decodeSerializableElement(descriptor, decodeElementIndex, childSerializers[3]!!.value as KSerializer<List<CustomAnimationResource>>, customAnimations)
                    seen = seen or 8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        return Animations(seen, frameIdle, frameFallback, audioFallback, customAnimations)
    }

    override fun serialize(encoder: Encoder, value: Animations) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = Animations.childSerializers
        value.let {
            output.encodeSerializableElement(descriptor, 0, AnimationResourceSerializer, it.frameIdle)
            // shouldEncodeElementDefault lets the format force defaults. Otherwise a null fallback
            // is left out, and it becomes null again when read back.
            if (output.shouldEncodeElementDefault(descriptor, 1) || it.frameFallback != null) {
                output.encodeNullableSerializableElement(descriptor, 1, AnimationResourceSerializer, it.frameFallback)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || it.audioFallback != null) {
                output.encodeNullableSerializableElement(descriptor, 2, AnimationResourceSerializer, it.audioFallback)
            }
            // The comparison with an empty list is by content, so any empty list is omitted unless
            // defaults are requested.
            if (output.shouldEncodeElementDefault(descriptor, 3) || it.customAnimations != emptyList<Any?>()) {
                output.encodeSerializableElement(descriptor, 3, childSerializers[3]!!.value as KSerializer<List<CustomAnimationResource>>, it.customAnimations)
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * The entries follow index order: both fallbacks use the nullable wrapper, and index 3 comes
     * from the lazy holder.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Animations.childSerializers
        return arrayOf(
            AnimationResourceSerializer,
            AnimationResourceSerializer.nullable,
            AnimationResourceSerializer.nullable,
            childSerializers[3]!!.value as KSerializer<*>
        )
    }
}
