/*
 * Holds one shop's identity, location, photos, payment and booking rules, and passes it between
 * Android components through a hand-written Parcelable scheme. writeToParcel emits every
 * constructor field in declaration order, and Creator.createFromParcel reads them back in that
 * same order, so the two must always change together. latLon, distanceInMiles and brand are each
 * preceded by an int flag, 1 when present and 0 when absent. A list is written as its size
 * followed by each element, while phone, zoneId and currency go through Java serialization, and
 * each Boolean becomes the int 1 or 0. The nested WaitingList follows the same scheme, and both
 * classes define equals, hashCode and toString explicitly over all of their constructor fields.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.common.Photo
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.time.ZoneId
import java.util.Currency

/** A shop. */
public data class Shop(

    /** The shop ID. */
    val id: String,

    /** The shop name. */
    val name: String,

    /** The shop alias. */
    val alias: String?,

    /** The shop phone number. */
    val phone: PhoneNumber?,

    /** The shop [ZoneId]. */
    val zoneId: ZoneId,

    /** The shop [Address]. */
    val address: Address,

    /** The shop [LatLon]. */
    val latLon: LatLon?,

    /** The distance to the shop in miles. */
    val distanceInMiles: Double?,

    /** The shop's photos. */
    val photos: List<Photo>,

    /** The shop [Currency]. */
    val currency: Currency,

    /** Whether the shop accepts tips. */
    val tipEnabled: Boolean,

    /** Whether the shop has no default tip. */
    val noDefaultTip: Boolean,

    /** Whether only adults are allowed. */
    val adultsOnly: Boolean,

    /** Whether customers can cancel their appointments. */
    val canCustomerCancel: Boolean,

    /** Whether waiting lists are enabled. */
    val waitingListEnabled: Boolean,

    /** The shop's waiting lists. */
    val waitingLists: List<WaitingList>,

    /** The waiting list fee. */
    val waitingListFee: Long,

    /** The [Brand]. */
    val brand: Brand?,

    /** Whether to allow booking with any available barber. */
    val allowBookWithAnyBarber: Boolean,

    /** Whether to allow booking multiple services. */
    val allowMultipleServices: Boolean,

    /** The URL that overrides booking, if any. */
    val overrideBookingUrl: String?,

    /** The shop's static map URL. */
    val staticMapUrl: String?,

    /** The number of days to book in advance. */
    val advanceBookDays: Int,

    /** The number of minutes to cancel in advance. */
    val advanceCancelMinutes: Long,

    /** Whether booking and reserving is allowed. */
    val allowBookAndReserve: Boolean,
) : Parcelable {

    /** The link that replaces in-app booking, if any (the same as [overrideBookingUrl]). */
    val overrideBookingLink: String? get() = overrideBookingUrl

    /** Whether tips can be added at this shop (the same as [tipEnabled]). */
    val tipsEnabled: Boolean get() = tipEnabled

    /** An adults-only shop asks the customer to confirm the minimum age when booking. */
    val requiresMinimumAge: Boolean get() = adultsOnly

    /** A waiting list for this [Shop]. */
    public class WaitingList(

        /** The waiting list ID. */
        public val id: String,

        /** Whether it is enabled. */
        public val enabled: Boolean,
    ) : Parcelable {

        /**
         * Returns 0 because no special contents, such as file descriptors, are written.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes id and then enabled; WaitingList.Creator.createFromParcel reads in that same
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            // The Boolean is stored as an int, and the reader treats any nonzero value as true.
            out.writeInt(if (enabled) 1 else 0)
        }

        override fun toString(): String = buildString {
            append("WaitingList(")
            append("id=").append(id).append(", ")
            append("enabled=").append(enabled)
            append(")")
        }

        /**
         * Folds id and then enabled with the multiplier 31, using the same two fields that equals
         * compares; for example, id "a" (hash 97) with enabled true gives 31 * 97 + 1 = 3008.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + id.hashCode()
            result = 31 * result + (if (enabled) 1 else 0)
            return result
        }

        /**
         * Two waiting lists are equal only when both id and enabled match; the identity check
         * returns early for the same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WaitingList) {
                return false
            }

            if (this.id != other.id) {
                return false
            }
            if (this.enabled != other.enabled) {
                return false
            }

            return true
        }

        public class Creator : Parcelable.Creator<WaitingList> {

            /**
             * A null id read from the parcel throws here, but writeToParcel always writes a
             * non-null id.
             */
            override fun createFromParcel(parcel: Parcel): WaitingList = WaitingList(
                id = parcel.readString()!!,
                enabled = parcel.readInt() != 0,
            )

            /**
             * Lets Parcel build typed arrays of WaitingList, with every slot starting as null.
             */
            override fun newArray(size: Int): Array<WaitingList?> = arrayOfNulls(size)
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<WaitingList> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Write order is a contract with Creator.createFromParcel below; adding, removing or
     * reordering a line here without the same change there shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(alias)
        // phone may be null, and the reader's cast to PhoneNumber? accepts a null read back.
        out.writeSerializable(phone)
        out.writeSerializable(zoneId)
        // address is non-null, so it is written inline with no presence flag and is read straight
        // back through Address.CREATOR.
        address.writeToParcel(out, flags)
        // The flag lets the reader know whether a LatLon follows; for example, latLon null and
        // distance 2.5 write the ints 0 and 1 and then the double 2.5.
        if (latLon != null) {
            out.writeInt(1)
            latLon.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (distanceInMiles != null) {
            out.writeInt(1)
            out.writeDouble(distanceInMiles)
        } else {
            out.writeInt(0)
        }
        // The size comes first so the reader knows how many photos to read; an empty list writes
        // only 0.
        out.writeInt(photos.size)
        for (photo: Photo in photos) {
            photo.writeToParcel(out, flags)
        }
        out.writeSerializable(currency)
        // Each Boolean becomes 1 or 0, and the reader maps any nonzero int back to true.
        out.writeInt(if (tipEnabled) 1 else 0)
        out.writeInt(if (noDefaultTip) 1 else 0)
        out.writeInt(if (adultsOnly) 1 else 0)
        out.writeInt(if (canCustomerCancel) 1 else 0)
        out.writeInt(if (waitingListEnabled) 1 else 0)
        // Same size-then-elements layout as photos, with each element written by
        // WaitingList.writeToParcel.
        out.writeInt(waitingLists.size)
        for (waitingList: WaitingList in waitingLists) {
            waitingList.writeToParcel(out, flags)
        }
        out.writeLong(waitingListFee)
        // Same presence-flag layout as latLon, and brand is read back only when the flag is
        // nonzero.
        if (brand != null) {
            out.writeInt(1)
            brand.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeInt(if (allowBookWithAnyBarber) 1 else 0)
        out.writeInt(if (allowMultipleServices) 1 else 0)
        // Nullable strings need no flag, because writeString and readString carry null themselves.
        out.writeString(overrideBookingUrl)
        out.writeString(staticMapUrl)
        out.writeInt(advanceBookDays)
        // Written as a long and read with readLong; a type mismatch on either side would misalign
        // every field after it.
        out.writeLong(advanceCancelMinutes)
        out.writeInt(if (allowBookAndReserve) 1 else 0)
    }

    /**
     * Lists all 25 constructor fields in declaration order, and null values print as "null".
     */
    override fun toString(): String = buildString {
        append("Shop(")
        append("id=").append(id).append(", ")
        append("name=").append(name).append(", ")
        append("alias=").append(alias).append(", ")
        append("phone=").append(phone).append(", ")
        append("zoneId=").append(zoneId).append(", ")
        append("address=").append(address).append(", ")
        append("latLon=").append(latLon).append(", ")
        append("distanceInMiles=").append(distanceInMiles).append(", ")
        append("photos=").append(photos).append(", ")
        append("currency=").append(currency).append(", ")
        append("tipEnabled=").append(tipEnabled).append(", ")
        append("noDefaultTip=").append(noDefaultTip).append(", ")
        append("adultsOnly=").append(adultsOnly).append(", ")
        append("canCustomerCancel=").append(canCustomerCancel).append(", ")
        append("waitingListEnabled=").append(waitingListEnabled).append(", ")
        append("waitingLists=").append(waitingLists).append(", ")
        append("waitingListFee=").append(waitingListFee).append(", ")
        append("brand=").append(brand).append(", ")
        append("allowBookWithAnyBarber=").append(allowBookWithAnyBarber).append(", ")
        append("allowMultipleServices=").append(allowMultipleServices).append(", ")
        append("overrideBookingUrl=").append(overrideBookingUrl).append(", ")
        append("staticMapUrl=").append(staticMapUrl).append(", ")
        append("advanceBookDays=").append(advanceBookDays).append(", ")
        append("advanceCancelMinutes=").append(advanceCancelMinutes).append(", ")
        append("allowBookAndReserve=").append(allowBookAndReserve)
        append(")")
    }

    /**
     * Combines all fields in declaration order with the multiplier 31; a null nullable field such
     * as alias, latLon or brand contributes 0, because Kotlin's hashCode on a null reference
     * returns 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + zoneId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + latLon.hashCode()
        result = 31 * result + distanceInMiles.hashCode()
        result = 31 * result + photos.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (if (tipEnabled) 1 else 0)
        result = 31 * result + (if (noDefaultTip) 1 else 0)
        result = 31 * result + (if (adultsOnly) 1 else 0)
        result = 31 * result + (if (canCustomerCancel) 1 else 0)
        result = 31 * result + (if (waitingListEnabled) 1 else 0)
        result = 31 * result + waitingLists.hashCode()
        result = 31 * result + waitingListFee.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + (if (allowBookWithAnyBarber) 1 else 0)
        result = 31 * result + (if (allowMultipleServices) 1 else 0)
        result = 31 * result + overrideBookingUrl.hashCode()
        result = 31 * result + staticMapUrl.hashCode()
        result = 31 * result + advanceBookDays.hashCode()
        result = 31 * result + advanceCancelMinutes.hashCode()
        result = 31 * result + (if (allowBookAndReserve) 1 else 0)
        return result
    }

    /**
     * Compares the same fields that hashCode uses, in declaration order, and returns false at the
     * first mismatch; the two methods must stay in step so that equal shops hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Shop) {
            return false
        }

        if (this.id != other.id) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.alias != other.alias) {
            return false
        }
        if (this.phone != other.phone) {
            return false
        }
        if (this.zoneId != other.zoneId) {
            return false
        }
        if (this.address != other.address) {
            return false
        }
        if (this.latLon != other.latLon) {
            return false
        }
        if (this.distanceInMiles != other.distanceInMiles) {
            return false
        }
        if (this.photos != other.photos) {
            return false
        }
        if (this.currency != other.currency) {
            return false
        }
        if (this.tipEnabled != other.tipEnabled) {
            return false
        }
        if (this.noDefaultTip != other.noDefaultTip) {
            return false
        }
        if (this.adultsOnly != other.adultsOnly) {
            return false
        }
        if (this.canCustomerCancel != other.canCustomerCancel) {
            return false
        }
        if (this.waitingListEnabled != other.waitingListEnabled) {
            return false
        }
        if (this.waitingLists != other.waitingLists) {
            return false
        }
        if (this.waitingListFee != other.waitingListFee) {
            return false
        }
        if (this.brand != other.brand) {
            return false
        }
        if (this.allowBookWithAnyBarber != other.allowBookWithAnyBarber) {
            return false
        }
        if (this.allowMultipleServices != other.allowMultipleServices) {
            return false
        }
        if (this.overrideBookingUrl != other.overrideBookingUrl) {
            return false
        }
        if (this.staticMapUrl != other.staticMapUrl) {
            return false
        }
        if (this.advanceBookDays != other.advanceBookDays) {
            return false
        }
        if (this.advanceCancelMinutes != other.advanceCancelMinutes) {
            return false
        }
        if (this.allowBookAndReserve != other.allowBookAndReserve) {
            return false
        }

        return true
    }

    public class Creator : Parcelable.Creator<Shop> {

        /**
         * Reads fields in exactly the order writeToParcel wrote them; the non-null casts and
         * readString()!! throw if the parcel holds null where a required field is expected.
         */
        override fun createFromParcel(parcel: Parcel): Shop = Shop(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            alias = parcel.readString(),
            phone = parcel.readSerializable() as PhoneNumber?,
            zoneId = parcel.readSerializable() as ZoneId,
            address = Address.CREATOR.createFromParcel(parcel),
            latLon = if (parcel.readInt() != 0) LatLon.CREATOR.createFromParcel(parcel) else null,
            distanceInMiles = if (parcel.readInt() != 0) parcel.readDouble() else null,
            photos = buildList {
                // The count written before the photos drives how many are read; a count of 0
                // yields an empty list.
                repeat(parcel.readInt()) {
                    add(Photo.CREATOR.createFromParcel(parcel))
                }
            },
            currency = parcel.readSerializable() as Currency,
            tipEnabled = parcel.readInt() != 0,
            noDefaultTip = parcel.readInt() != 0,
            adultsOnly = parcel.readInt() != 0,
            canCustomerCancel = parcel.readInt() != 0,
            waitingListEnabled = parcel.readInt() != 0,
            waitingLists = buildList {
                // The same count-driven read as photos, with each entry rebuilt by
                // WaitingList.CREATOR.
                repeat(parcel.readInt()) {
                    add(WaitingList.CREATOR.createFromParcel(parcel))
                }
            },
            waitingListFee = parcel.readLong(),
            brand = if (parcel.readInt() != 0) Brand.CREATOR.createFromParcel(parcel) else null,
            allowBookWithAnyBarber = parcel.readInt() != 0,
            allowMultipleServices = parcel.readInt() != 0,
            overrideBookingUrl = parcel.readString(),
            staticMapUrl = parcel.readString(),
            advanceBookDays = parcel.readInt(),
            advanceCancelMinutes = parcel.readLong(),
            allowBookAndReserve = parcel.readInt() != 0,
        )

        /**
         * Lets Parcel build typed arrays of Shop, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<Shop?> = arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Shop> = Creator()
    }
}
