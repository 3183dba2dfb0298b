/*
 * A closed family of wrappers around one string value.
 */
package paymentsheet.addresselement.internal

sealed class NamedValue(val value: String)
