/*
 * Hand-written kotlinx.serialization serializer that converts AddressComponent to and from a
 * structure with the keys short_name, long_name and types. The descriptor fixes the element order,
 * so index 0, 1 and 2 mean the same key in deserialize, serialize and childSerializers. Decoding
 * collects each field into a local variable and builds the object only after the structure ends.
 * Encoding writes the three elements in that same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geocode.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddressComponentSerializer : GeneratedSerializer<AddressComponent> {
  /**
   * Three elements, none marked optional; the index passed to addElement order is what the decoder
   * returns.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fq.d", this, 3).also {
    it.addElement("short_name", false)
    it.addElement("long_name", false)
    it.addElement("types", false)
  }

  override fun deserialize(decoder: Decoder): AddressComponent {
    val drs = decoder.beginStructure(descriptor)
    drs.decodeSequentially()

    var shortName: String? = null
    var longName: String? = null
    var types: List<String>? = null

    // Keys may arrive in any order; each index goes to its own field, and an index outside 0..2
    // raises UnknownFieldException.
    decoderLoop@ while(true) when(val num = drs.decodeElementIndex(descriptor)) {
      CompositeDecoder.DECODE_DONE -> break@decoderLoop
      // short_name is the only nullable element, so an explicit null is accepted here.
      0           -> shortName = drs.decodeNullableSerializableElement(descriptor, 0, String.serializer(), shortName)
      1           -> longName  = drs.decodeStringElement(descriptor, 1)
      2           -> types     = drs.decodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), types)
      else        -> throw UnknownFieldException(num)
    }
    drs.endStructure(descriptor)
    // If long_name or types never appeared in the input, the !! throws NullPointerException
    // instead of a serialization error.
    return AddressComponent(shortName, longName!!, types!!)
  }

  override fun serialize(encoder: Encoder, value: AddressComponent) {
    val xs = encoder.beginStructure(descriptor)
    xs.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.shortName)
    xs.encodeStringElement(descriptor, 1, value.longName)
    xs.encodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), value.types)
    xs.endStructure(descriptor)
  }

  /**
   * Order must match the descriptor indices: nullable String, String, list of String.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer(), ListSerializer(String.serializer()))
}
