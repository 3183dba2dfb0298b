/*
 * Holds a customer's profile and writes it to a Parcel in a fixed field order, which
 * createFromParcel reads back in the same order. The derived properties pick the first photo and
 * flag profiles that lack a name part, an email or a phone.
 */
package com.privovik.squire.data.features.customers

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class Customer(
    val id: String,
    val userId: String?,
    val name: Name,
    val phone: PhoneNumber?,
    val email: String?,
    val emailVerified: Boolean,
    val phoneVerified: Boolean,
    val photos: List<Photo>
) : Parcelable {

    // Derived properties

    val mainPhoto = photos.firstOrNull()

    /**
     * Computed once at construction, so an empty string counts as missing but a name made only of
     * spaces does not.
     */
    val incomplete = (name.firstName.isNullOrEmpty() || name.lastName.isNullOrEmpty() || email.isNullOrEmpty() || phone == null)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userId)
        name.writeToParcel(out, flags)
        // Written as a Serializable, which the reader must cast back to PhoneNumber; null is
        // allowed.
        out.writeSerializable(phone)
        out.writeString(email)
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeInt(if (phoneVerified) 1 else 0)
        // Photo count followed by each photo
        out.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            val id = parcel.readString()
            val userId = parcel.readString()
            val name = Name.CREATOR.createFromParcel(parcel)
            val phone = parcel.readSerializable() as PhoneNumber?
            val email = parcel.readString()
            val isEmailVerified = parcel.readInt() != 0
            val isPhoneVerified = parcel.readInt() != 0
            // The count written before the photos sizes the list and bounds the loop, so a count
            // of 2 reads exactly two Photo records.
            val photoCount = parcel.readInt()
            val photos = ArrayList<Photo>(photoCount)
            repeat(photoCount) {
                photos.add(Photo.CREATOR.createFromParcel(parcel))
            }
            // If readString returns null for id, the !! throws NullPointerException.
            return Customer(
                id!!,
                userId,
                name,
                phone,
                email,
                isEmailVerified,
                isPhoneVerified,
                photos
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }
}
