/*
 * Mutable holder for street-level address parts, all optional and null by default.
 */
package app.geocode.model

data class AddressLine1(
  var streetNumber: String? = null,
  var route: String? = null,
  var subLocalityLevel2: String? = null,
  var subLocalityLevel3: String? = null,
  var subLocalityLevel4: String? = null,
)
