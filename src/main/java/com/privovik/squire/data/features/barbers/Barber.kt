/*
 * Describes a barber as an immutable value and lets it cross Android process and component
 * boundaries as a Parcelable. equals, hashCode and toString all cover the same fourteen
 * constructor properties, so two barbers with identical data count as equal. writeToParcel and the
 * CREATOR's createFromParcel form a pair that must stay in the same field order. Name, Photo and
 * InstagramPhoto are nested by calling their own parcel writers and creators.
 */
package com.privovik.squire.data.features.barbers

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import java.time.LocalDateTime
import java.util.ArrayList

public class Barber
constructor(
    public val id: String,
    public val order: Long,
    public val name: Name,
    public val photo: Photo?,
    public val instagramImages: List<InstagramPhoto>,
    public val instagramNickName: String?,
    public val nextAvailableTime: LocalDateTime?,
    public val requiresPasscode: Boolean,
    public val allowMultipleServices: Boolean,
    public val advanceCancelMinutes: Long,
    public val advanceBookDays: Int,
    public val tipEnabled: Boolean,
    public val canCustomerCancel: Boolean,
    public val bookNoPay: Boolean,
) : Parcelable {

    // Compares every property in declaration order and returns false at the first mismatch. The
    // instagramImages list is compared with List equality, so order and element equality both
    // matter.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Barber) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (order != other.order) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (photo != other.photo) {
            return false
        }
        if (instagramImages != other.instagramImages) {
            return false
        }
        if (instagramNickName != other.instagramNickName) {
            return false
        }
        if (nextAvailableTime != other.nextAvailableTime) {
            return false
        }
        if (requiresPasscode != other.requiresPasscode) {
            return false
        }
        if (allowMultipleServices != other.allowMultipleServices) {
            return false
        }
        if (advanceCancelMinutes != other.advanceCancelMinutes) {
            return false
        }
        if (advanceBookDays != other.advanceBookDays) {
            return false
        }
        if (tipEnabled != other.tipEnabled) {
            return false
        }
        if (canCustomerCancel != other.canCustomerCancel) {
            return false
        }
        return bookNoPay == other.bookNoPay
    }

    // Folds the same properties that equals checks, using the usual multiply-by-31 scheme, so
    // equal barbers always hash alike. Null nullable fields contribute 0 and booleans contribute 1
    // or 0.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + instagramImages.hashCode()
        result = 31 * result + (instagramNickName?.hashCode() ?: 0)
        result = 31 * result + (nextAvailableTime?.hashCode() ?: 0)
        result = 31 * result + (if (requiresPasscode) 1 else 0)
        result = 31 * result + (if (allowMultipleServices) 1 else 0)
        result = 31 * result + advanceCancelMinutes.hashCode()
        result = 31 * result + advanceBookDays
        result = 31 * result + (if (tipEnabled) 1 else 0)
        result = 31 * result + (if (canCustomerCancel) 1 else 0)
        result = 31 * result + if (bookNoPay) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Barber(" +
            "id=$id, " +
            "order=$order, " +
            "name=$name, " +
            "photo=$photo, " +
            "instagramImages=$instagramImages, " +
            "instagramNickName=$instagramNickName, " +
            "nextAvailableTime=$nextAvailableTime, " +
            "requiresPasscode=$requiresPasscode, " +
            "allowMultipleServices=$allowMultipleServices, " +
            "advanceCancelMinutes=$advanceCancelMinutes, " +
            "advanceBookDays=$advanceBookDays, " +
            "tipEnabled=$tipEnabled, " +
            "canCustomerCancel=$canCustomerCancel, " +
            "bookNoPay=$bookNoPay" +
            ")"
    }

    // Returns 0 because no property is a file descriptor needing special marshalling.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the read order in createFromParcel. Adding, removing or reordering a
    // field on only one side shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(order)
        name.writeToParcel(out, flags)
        // A 0 or 1 presence flag precedes the optional photo. The reader checks readInt() != 0
        // before calling Photo.CREATOR.
        if (photo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            photo.writeToParcel(out, flags)
        }
        // Size first, then each photo written in place
        out.writeInt(instagramImages.size)
        for (image in instagramImages) {
            image.writeToParcel(out, flags)
        }
        out.writeString(instagramNickName)
        // LocalDateTime is written with Java serialization. It is read back with readSerializable
        // and a cast to LocalDateTime?, which also carries a null value.
        out.writeSerializable(nextAvailableTime)
        // Booleans travel as ints 1 or 0 and are restored with != 0.
        out.writeInt(if (requiresPasscode) 1 else 0)
        out.writeInt(if (allowMultipleServices) 1 else 0)
        out.writeLong(advanceCancelMinutes)
        out.writeInt(advanceBookDays)
        out.writeInt(if (tipEnabled) 1 else 0)
        out.writeInt(if (canCustomerCancel) 1 else 0)
        out.writeInt(if (bookNoPay) 1 else 0)
    }

    // Android finds the creator through a static field named CREATOR, which a companion object
    // with that name supplies.
    public companion object CREATOR : Parcelable.Creator<Barber> {
        /**
         * Reads arguments in the exact order writeToParcel wrote them. The !! on the first
         * readString matches id being non-null on the write side.
         */
        override fun createFromParcel(parcel: Parcel): Barber = Barber(
            parcel.readString()!!,
            parcel.readLong(),
            Name.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) Photo.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt().let { size ->
                ArrayList<InstagramPhoto>(size).apply {
                    // The count comes first, so a stored size of 3 reads three InstagramPhoto
                    // entries in a row. A size of 0 yields an empty list.
                    repeat(size) { add(InstagramPhoto.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString(),
            parcel.readSerializable() as LocalDateTime?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Gives Android a typed array with null slots for bulk unparcelling.
         */
        override fun newArray(size: Int): Array<Barber?> = arrayOfNulls(size)
    }
}
