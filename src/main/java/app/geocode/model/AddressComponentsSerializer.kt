/*
 * Serializer for Place, imported as AddressComponents, as a structure with a single
 * address_components key. Each list item is handled by AddressComponentSerializer, so an item
 * missing long_name or types fails the whole decode. The list itself is nullable: if the key is
 * absent or null, the object is built with null rather than an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geocode.model

import kotlinx.serialization.InternalSerializationApi
import app.geocode.model.Place as AddressComponents
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddressComponentsSerializer : GeneratedSerializer<AddressComponents> {

  /**
   * One element at index 0, matching the single childSerializers entry.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fq.k", this, 1).also {
    it.addElement("address_components", false)
  }

  override fun deserialize(decoder: Decoder): AddressComponents {
    val drs = decoder.beginStructure(descriptor)
    drs.decodeSequentially()

    var addressComponents: List<AddressComponent>? = null

    decoderLoop@ while(true) when(val num = drs.decodeElementIndex(descriptor)) {
      CompositeDecoder.DECODE_DONE -> break@decoderLoop
      // Passing the current value lets a repeated key be decoded with the earlier list as the
      // previous value.
      0           -> addressComponents = drs.decodeNullableSerializableElement(descriptor, 0, ListSerializer(AddressComponentSerializer), addressComponents)
      else        -> throw UnknownFieldException(num)
    }
    drs.endStructure(descriptor)
    // addressComponents stays null when the key never appeared.
    return AddressComponents(addressComponents)
  }

  override fun serialize(encoder: Encoder, value: AddressComponents) {
    val xs = encoder.beginStructure(descriptor)
    xs.encodeNullableSerializableElement(descriptor, 0, ListSerializer(AddressComponentSerializer), value.addressComponents)
    xs.endStructure(descriptor)
  }

  /**
   * Nullable list wrapper keeps this in step with the nullable decode and encode calls above.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(AddressComponentSerializer).nullable)
}
