/*
 * Holds a postal address that can be shown in short, two-line or single-line form and passed
 * through an Android Parcel. Equality and hashing use all five fields. writeToParcel and CREATOR
 * must read and write the fields in the same order.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable

class Address(
    val street: String,
    val street2: String?,
    val city: String,
    val state: String,
    val zip: String
) : Parcelable {

    /**
     * The check uses isNotEmpty, so a street made only of spaces is still shown. An empty street
     * gives only the city, and street "A" with city "B" gives "A, B".
     */
    fun shortAddress(): String {
        return if(street.isNotEmpty()) {
            "$street, $city"
        } else city
    }

    /**
     * Returns two lines, with trimIndent removing the shared indent of the raw string. Street "A",
     * street2 "B", city "C", state "D" and zip "E" give "A B," and then "C, D E". A null or blank
     * street2 adds nothing.
     */
    fun formattedAddress(): String {
        val street2Part = when {
            street2 == null || street2.isBlank() -> ""
            else -> " $street2"
        }
        return """
            $street$street2Part,
            $city, $state $zip
            """.trimIndent()
    }

    /**
     * Two addresses are equal only when all five fields match, and street2 values match when both
     * are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (street != other.street) return false
        if (street2 != other.street2) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zip != other.zip) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, so equal addresses
     * hash alike, and a null street2 counts as 0.
     */
    override fun hashCode(): Int {
        var result = street.hashCode()
        result = 31 * result + (street2?.hashCode() ?: 0)
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + zip.hashCode()
        return result
    }

    /**
     * Each part is appended only when it is not blank, with its separator in front. Street "A",
     * city "B", state "C" and zip "D" give "A, B, C D".
     */
    override fun toString(): String {
        return buildString {
            if (street.isNotBlank()) {
                append(street)
            }
            if (street2 != null && street2.isNotBlank()) {
                append(" $street2")
            }
            if (city.isNotBlank()) {
                append(", $city")
            }
            if (state.isNotBlank()) {
                append(", $state")
            }
            if (zip.isNotBlank()) {
                append(" $zip")
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(street)
        writeString(street2)
        writeString(city)
        writeString(state)
        writeString(zip)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Reads the strings in the order writeToParcel wrote them. Only street2 may come back
         * null, and the other four are asserted non-null with !!.
         */
        override fun createFromParcel(parcel: Parcel): Address = with(parcel) {
            Address(
                street = readString()!!,
                street2 = readString(),
                city = readString()!!,
                state = readString()!!,
                zip = readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
