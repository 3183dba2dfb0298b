/*
 * Holds optional first and last names and computes the display forms once, at construction; each
 * form trims both parts and skips null ones, while the parcel round trip keeps nulls.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class Name(
    val firstName: String?,
    val lastName: String?
) : Parcelable {

    /**
     * First character of each trimmed part, for example "Ann" and " lee" give "Al"; an empty part
     * adds nothing.
     */
    val initials =
        buildString {
            firstName?.trim()?.let { name -> name.firstOrNull()?.let { it -> append(it) } }
            lastName?.trim()?.let { name -> name.firstOrNull()?.let { it -> append(it) } }
        }

    val fullName =
        buildString {
            firstName?.trim()?.let { name -> if (!name.isBlank()) append(name) }
            // The space goes in only when both parts have non-blank text, so "Ann" with a null
            // last name gives "Ann".
            if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
                append(" ")
            }
            lastName?.trim()?.let { name -> if (!name.isBlank()) append(name) }
        }

    val shortName =
        buildString {
            firstName?.trim()?.let { if (!it.isBlank()) append(it) }
            if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
                append(" ")
            }
            // Keeps only the last name's first letter plus a period, so "Ann Lee" becomes "Ann
            // L.".
            lastName?.trim()?.let { name ->
                if (!name.isBlank()) {
                    append(name.first())
                    append('.')
                }
            }
        }

    /**
     * Nulls are not skipped here: a null part becomes the text "null" on its line.
     */
    val nameLines = listOf(firstName?.trim(), lastName?.trim()).joinToString("\n")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Name> {

        override fun createFromParcel(parcel: Parcel): Name {
            return Name(
                firstName = parcel.readString(),
                lastName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Name?> {
            return arrayOfNulls(size)
        }

    }

}
