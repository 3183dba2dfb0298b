/*
 * Holds a postal address in five mutable fields and renders it as text in three ways: a short
 * street-and-city form, a two-line form, and a one-line form that skips blank parts. Equality and
 * hashing both use all five fields, so two addresses with the same text are equal and hash the
 * same.
 */
package com.privovik.squire.data.migration

/**
 * Common class for address
 *
 */
open class Address(
    var street: String = "",
    var street2: String? = "",
    var city: String = "",
    var state: String = "",
    var zip: String = "",
) {
    /**
     * The space is always appended, so street "1 Main" with city "Austin" gives "1 Main, Austin",
     * and an empty street gives " Austin".
     */
    fun shortAddress(): String =
        buildString {
            if (street.isNotEmpty()) {
                append("$street,")
            }
            append(" ")
            append(city)
        }

    /**
     * Only street2 is optional here, added after a space when not null or blank; an empty city,
     * state or zip still leaves its separators.
     */
    fun toLineSeparatedString() =
        """
      $street${if (street2.isNullOrBlank()) "" else " $street2"},
      $city, $state $zip
       """.trimIndent()

    override fun toString(): String =
        buildString {
            // With a blank street, the text starts with a separator: city "Austin" and state "TX"
            // give ", Austin, TX".
            if (street.isNotBlank()) append(street)
            if (!street2.isNullOrBlank()) append(" $street2")
            if (city.isNotBlank()) append(", $city")
            if (state.isNotBlank()) append(", $state")
            if (zip.isNotBlank()) append(" $zip")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain Address, even with
        // identical fields.
        if (javaClass != other?.javaClass) return false

        other as Address

        if (street != other.street) return false
        if (street2 != other.street2) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zip != other.zip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = street.hashCode()
        result = 31 * result + (street2?.hashCode() ?: 0)
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + zip.hashCode()
        return result
    }
}
