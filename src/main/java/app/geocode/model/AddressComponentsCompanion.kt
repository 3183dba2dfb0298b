/*
 * Exposes AddressComponentsSerializer for Place, imported here under the name AddressComponents.
 */
package app.geocode.model

import app.geocode.model.Place as AddressComponents
import kotlinx.serialization.KSerializer

object AddressComponentsCompanion {
  fun serializer(): KSerializer<AddressComponents> = AddressComponentsSerializer
}
