/*
 * Base serializer that writes an enum as a string and reads it back, falling back to a default for
 * unknown names. Each constant's string is its @SerialName value when present, else its Kotlin
 * name; both lookup maps are built once from the given array.
 */
package app.serial.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumSerializer<T : Enum<T>>(values: Array<T>, val defaultValue: T) : KSerializer<T> {
  /**
   * values.first() throws on an empty array, so at least one constant is required.
   */
  override val descriptor = PrimitiveSerialDescriptor(values.first()::class.simpleName!!, PrimitiveKind.STRING)

  private val enumToName = values.associateWith { it.serialName }
  private val nameToEnum = values.associateBy { it.serialName }

  /**
   * An unrecognised string, such as a new value added to the API later, yields defaultValue
   * instead of throwing.
   */
  override fun deserialize(decoder: Decoder) = nameToEnum[decoder.decodeString()] ?: defaultValue
  override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(enumToName.getValue(value))

  companion object {
    // Reads @SerialName from the constant's Java field by reflection.
    private val Enum<*>.serialName get() = this::class.java.getField(name).getAnnotation(SerialName::class.java)?.value ?: name
  }
}
