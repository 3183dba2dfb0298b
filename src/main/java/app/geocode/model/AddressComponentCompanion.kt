/*
 * Exposes AddressComponentSerializer as the KSerializer used for AddressComponent values.
 */
package app.geocode.model

import kotlinx.serialization.KSerializer

object AddressComponentCompanion {
  fun serializer(): KSerializer<AddressComponent> = AddressComponentSerializer
}
