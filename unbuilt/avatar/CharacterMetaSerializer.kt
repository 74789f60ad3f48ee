/*
 * Reads and writes CharacterMeta as an eleven-element structure, delegating nested values to their
 * own serializers. deserialize records each element read as one bit in seen, from 1 for
 * characterId up to 0x400 for _cachedModelType. It hands all eleven values plus seen to
 * CharacterMeta's constructor, so elements read and elements absent can be told apart there.
 * serialize always writes the six required elements. The five optional ones are written only when
 * they differ from their default or the format asks for defaults. The serializer for element 9 is
 * read from the lazy holder in CharacterMeta.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package avatar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object CharacterMetaSerializer : GeneratedSerializer<CharacterMeta> {
    /**
     * The order sets indices 0 to 10, and these must match the when branches, the bit values and
     * the order of constructor arguments. The optional elements are createdAt, camera, background,
     * compatibilityFlags and _cachedModelType.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "ai.vallavex.avatarkit.assets.CharacterMeta",
            this,
            11
        ).apply {
            addElement("characterId", false)
            addElement("version", false)
            addElement("createdAt", true)
            addElement("updatedAt", false)
            addElement("camera", true)
            addElement("models", false)
            addElement("animations", false)
            addElement("background", true)
            addElement("characterSettings", false)
            addElement("compatibilityFlags", true)
            // The serial name keeps its leading underscore, while the property it maps to is
            // cachedModelType.
            addElement("_cachedModelType", true)
        }

    override fun deserialize(decoder: Decoder): CharacterMeta {
        val input = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var seen = 0
        var characterId: String? = null
        var version: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var camera: ModelResource? = null
        var models: Models? = null
        var animations: Animations? = null
        var background: BackgroundResource? = null
        var characterSettings: CharacterSettings? = null
        var compatibilityFlags: List<Any?>? = null
        var cachedModelType: String? = null
        var di = true
        val childSerializers = CharacterMeta.childSerializers
        while (di) {
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { di = false }
                0 -> {
                    characterId = input.decodeStringElement(descriptor, decodeElementIndex)
                    seen = seen or 1
                }
                1 -> {
                    version = input.decodeStringElement(descriptor, decodeElementIndex)
                    seen = seen or 2
                }
                2 -> {
                    // createdAt is read as a nullable string, unlike the required strings at
                    // indices 0, 1 and 3, which use decodeStringElement.
                    createdAt = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, kotlinx.serialization.internal.StringSerializer, createdAt)
                    seen = seen or 4
                }
                3 -> {
                    updatedAt = input.decodeStringElement(descriptor, decodeElementIndex)
                    seen = seen or 8
                }
                4 -> {
                    // camera is decoded with ModelResourceSerializer as a nullable element.
                    camera = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, ModelResourceSerializer, camera)
                    seen = seen or 0x10
                }
                5 -> {
                    models = input.decodeSerializableElement(descriptor, decodeElementIndex, ModelsSerializer, models)
                    seen = seen or 0x20
                }
                6 -> {
                    animations = input.decodeSerializableElement(descriptor, decodeElementIndex, AnimationsSerializer, animations)
                    seen = seen or 0x40
                }
                7 -> {
                    background = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, BackgroundResourceSerializer, background)
                    seen = seen or 0x80
                }
                8 -> {
                    characterSettings = input.decodeSerializableElement(descriptor, decodeElementIndex, CharacterSettingsSerializer, characterSettings)
                    seen = seen or 0x100
                }
                9 -> {
                    // Reading value here builds the list serializer on first use. The cast sets
                    // the element type to List<Any?>.
                    compatibilityFlags = input.decodeSerializableElement(descriptor, decodeElementIndex, childSerializers[9]!!.value as KSerializer<List<Any?>>, compatibilityFlags)
                    seen = seen or 0x200
                }
                10 -> {
                    cachedModelType = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, kotlinx.serialization.internal.StringSerializer, cachedModelType)
                    seen = seen or 0x400
                }
                else -> throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // The argument order must match the constructor, with seen first.
        return CharacterMeta(seen, characterId, version, createdAt, updatedAt, camera, models, animations, background, characterSettings, compatibilityFlags, cachedModelType)
    }

    override fun serialize(encoder: Encoder, value: CharacterMeta) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = CharacterMeta.childSerializers
        value.let { meta ->
            val characterId = meta.characterId
            val _cachedModelType = meta.cachedModelType
            val compatibilityFlags = meta.compatibilityFlags
            val background = meta.background
            val camera = meta.camera
            val createdAt = meta.createdAt
            // Required strings are written unconditionally in index order.
            output.encodeStringElement(descriptor, 0, characterId)
            output.encodeStringElement(descriptor, 1, meta.version)
            // A null createdAt is left out unless defaults are requested, and it reads back as
            // absent.
            if (output.shouldEncodeElementDefault(descriptor, 2) || createdAt != null) {
                output.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, createdAt)
            }
            output.encodeStringElement(descriptor, 3, meta.updatedAt)
            if (output.shouldEncodeElementDefault(descriptor, 4) || camera != null) {
                output.encodeNullableSerializableElement(descriptor, 4, ModelResourceSerializer, camera)
            }
            // models, animations and characterSettings are required, so they are always written
            // through their nested serializers.
            output.encodeSerializableElement(descriptor, 5, ModelsSerializer, meta.models)
            output.encodeSerializableElement(descriptor, 6, AnimationsSerializer, meta.animations)
            if (output.shouldEncodeElementDefault(descriptor, 7) || background != null) {
                output.encodeNullableSerializableElement(descriptor, 7, BackgroundResourceSerializer, background)
            }
            output.encodeSerializableElement(descriptor, 8, CharacterSettingsSerializer, meta.characterSettings)
            // The check compares by content with an empty list, so an empty compatibilityFlags is
            // omitted by default.
            if (output.shouldEncodeElementDefault(descriptor, 9) || compatibilityFlags != emptyList<Any?>()) {
                output.encodeSerializableElement(descriptor, 9, childSerializers[9]!!.value as KSerializer<List<Any?>>, compatibilityFlags)
            }
            // Index 10 is written under the serial name "_cachedModelType" from the value's
            // cachedModelType.
            if (output.shouldEncodeElementDefault(descriptor, 10) || _cachedModelType != null) {
                output.encodeNullableSerializableElement(descriptor, 10, kotlinx.serialization.internal.StringSerializer, _cachedModelType)
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * One serializer per element in index order. The optional strings, camera and background use
     * the nullable wrapper, and index 9 comes from the lazy holder.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CharacterMeta.childSerializers
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer,
            ModelResourceSerializer.nullable,
            ModelsSerializer,
            AnimationsSerializer,
            BackgroundResourceSerializer.nullable,
            CharacterSettingsSerializer,
            childSerializers[9]!!.value as KSerializer<*>,
            kotlinx.serialization.internal.StringSerializer.nullable
        )
    }
}
