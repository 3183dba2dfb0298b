/*
 * Models the agreements a booking may ask the user to accept, each subtype carrying its own data
 * and reporting through isRequired whether it may be skipped. Each subtype writes only its own
 * fields to a Parcel and reads them back in the same order through its CREATOR. The subtype is
 * identified only when a caller parcels it with writeParcelable, which records the class name
 * first.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.time.ShopDateTime
import com.privovik.squire.data.features.shops.Shop

sealed class AgreementPrompt : Parcelable {

    /**
     * False for the two consent prompts; true for the cancellation policy and the minimum age.
     */
    abstract val isRequired: Boolean

    data class ConsentEmail(
            val shop: Shop
    ) : AgreementPrompt() {

        override val isRequired: Boolean
            get() = false

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The whole payload is the Shop, so createFromParcel hands the parcel straight to
            // Shop.CREATOR with nothing read before it.
            shop.writeToParcel(dest, flags)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<ConsentEmail> {
            override fun createFromParcel(parcel: Parcel) = ConsentEmail(Shop.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<ConsentEmail>(size)
        }
    }

    data class ConsentPhone(
            val shop: Shop
    ) : AgreementPrompt() {

        override val isRequired: Boolean
            get() = false

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            shop.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<ConsentPhone> {
            override fun createFromParcel(parcel: Parcel) = ConsentPhone(Shop.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<ConsentPhone>(size)
        }
    }

    data class CancellationPolicy(
            val lastCancellationTime: ShopDateTime?
    ) : AgreementPrompt() {

        override val isRequired = true
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeSerializable accepts null, and readSerializable then returns null, which is why
            // the read casts to the nullable ShopDateTime?.
            dest.writeSerializable(lastCancellationTime)
        }

        companion object CREATOR : Parcelable.Creator<CancellationPolicy> {
            override fun createFromParcel(parcel: Parcel) = CancellationPolicy(parcel.readSerializable() as ShopDateTime?)
            override fun newArray(size: Int) = arrayOfNulls<CancellationPolicy>(size)
        }
    }

    data class MinimumAge(
            val minimumAge: Int = 21
    ) : AgreementPrompt() {

        override val isRequired = true
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Just one int: MinimumAge(18) writes 18 and reads back as MinimumAge(18); the default
            // of 21 applies only when no argument is given.
            dest.writeInt(minimumAge)
        }

        companion object CREATOR : Parcelable.Creator<MinimumAge> {
            override fun createFromParcel(parcel: Parcel) = MinimumAge(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<MinimumAge>(size)
        }

    }
}
