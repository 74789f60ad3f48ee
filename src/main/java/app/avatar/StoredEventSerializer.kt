/*
 * Hand-written kotlinx serializer for StoredEvent, whose file-level suppression lets it call
 * library-internal helpers. The descriptor fixes six element indices, and deserialize, serialize
 * and childSerializers must all keep that same order. Decoding records each element it reads in a
 * bit mask and rejects input lacking any of the first five. Encoding writes serverTimestamp only
 * when it is set or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.avatar

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object StoredEventSerializer : GeneratedSerializer<StoredEvent> {
  /**
   * Built on first use and shared by the descriptor, childSerializers and both directions of the
   * contents element.
   */
  private val mapSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
    MapSerializer(String.serializer(), String.serializer())
  }
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("ai.vallavex.avatarkit.OtelEventStore.StoredEvent") {
      element<Long>("id")
      element<String>("event")
      element<String>("level")
      element("contents", mapSerializer.descriptor)
      element<Long>("timestamp")
      // Marked optional, so a record without serverTimestamp still decodes, leaving it null.
      element<Long?>("serverTimestamp", isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      Long.serializer(),
      String.serializer(),
      String.serializer(),
      mapSerializer,
      Long.serializer(),
      Long.serializer().nullable
    )

  override fun deserialize(decoder: Decoder): StoredEvent {
    val dec = decoder.beginStructure(descriptor)
    // Bit n is set when element n is read, so input with only id, event and timestamp gives 1 + 2
    // + 16 = 19.
    var seen = 0
    var id = 0L
    var event: String? = null
    var level: String? = null
    var contents: Map<String, String>? = null
    var timestamp = 0L
    var serverTimestamp: Long? = null

    while (true) {
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          id = dec.decodeLongElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          event = dec.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          level = dec.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          contents = dec.decodeSerializableElement(descriptor, 3, mapSerializer, contents)
          seen = seen or 8
        }
        4 -> {
          timestamp = dec.decodeLongElement(descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          serverTimestamp = dec.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), serverTimestamp)
          seen = seen or 0x20
        }
        else -> throw UnknownFieldException(index)
      }
    }

    dec.endStructure(descriptor)
    // All fields except serverTimestamp are required.
    if ((seen and 31) != 31) {
      // With the mask 19 from above, bits 4 and 8 are missing from 31, so level and contents are
      // reported as absent.
      throwMissingFieldException(seen, 31, descriptor)
    }
    // The mask check has proved event, level and contents were each read, so these non-null
    // assertions hold.
    return StoredEvent(id, event!!, level!!, contents!!, timestamp, serverTimestamp)
  }

  override fun serialize(encoder: Encoder, value: StoredEvent) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeLongElement(descriptor, 0, value.id)
    enc.encodeStringElement(descriptor, 1, value.event)
    enc.encodeStringElement(descriptor, 2, value.level)
    enc.encodeSerializableElement(descriptor, 3, mapSerializer, value.contents)
    enc.encodeLongElement(descriptor, 4, value.timestamp)
    // A null value with no forced defaults is left out of the output, and decoding then restores
    // it as null.
    if (enc.shouldEncodeElementDefault(descriptor, 5) || value.serverTimestamp != null) {
      enc.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.serverTimestamp)
    }
    enc.endStructure(descriptor)
  }
}
