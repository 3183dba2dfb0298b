/*
 * Plain mutable holder for address parts, each optional and null by default.
 */
package app.geocode.model

data class Address(
  var locality: String? = null,
  var country: String? = null,
  var addressLine1: String? = null,
  var addressLine2: String? = null,
  var administrativeArea: String? = null,
  var dependentLocality: String? = null,
  var postalCode: String? = null
)
