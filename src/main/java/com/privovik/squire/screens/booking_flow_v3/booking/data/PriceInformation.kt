/*
 * Holds the price breakdown shown in the booking flow and carries it across Parcel boundaries. It
 * includes an optional applying code, optional promo, gift card and membership discount amounts,
 * required tips, taxes, fees and totals, and a display cost range. writeToParcel and the CREATOR
 * form a pair that must list the fields in the same order, because the parcel stores no field
 * names. The companion also offers a copy that replaces only the applying code.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.Money
import com.privovik.squire.data.features.services.Service

/**
 * taxesAndFees is stored as its own field rather than computed from taxesAmount and feesAmount, so
 * nothing in this class keeps it equal to their sum.
 */
data class PriceInformation(
    val currentlyApplyingCode: String?,
    val promoCodeAmount: Money?,
    val giftCardAmount: Money?,
    val membershipDiscountAmount: Money?,
    val tipsAmount: Money,
    val taxesAmount: Money,
    val feesAmount: Money,
    val taxesAndFees: Money,
    val bookingFee: Money,
    val waitingListFee: Money,
    val amountLeftForPayment: Money,
    val outstandingChargeAmount: Money,
    val breakdownPrice: Money,
    val rangeDisplayPrice: Service.RangeOfServices.CostRange
) : Parcelable {

    /**
     * The Money values go through Java serialization one after another. The cost range is appended
     * last through its own writeToParcel with no class marker, which is why the reader calls
     * CostRange.CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(currentlyApplyingCode)
            writeSerializable(promoCodeAmount)
            writeSerializable(giftCardAmount)
            writeSerializable(membershipDiscountAmount)
            writeSerializable(tipsAmount)
            writeSerializable(taxesAmount)
            writeSerializable(feesAmount)
            writeSerializable(taxesAndFees)
            writeSerializable(bookingFee)
            writeSerializable(waitingListFee)
            writeSerializable(amountLeftForPayment)
            writeSerializable(outstandingChargeAmount)
            writeSerializable(breakdownPrice)
            rangeDisplayPrice.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInformation> = object : Parcelable.Creator<PriceInformation> {
            override fun createFromParcel(parcel: Parcel): PriceInformation {
                // Arguments follow the constructor order and match the writes one for one: a
                // string, three nullable Money values, nine required ones, then the range. The
                // casts to non-null Money throw if a null arrives in one of those nine slots.
                return PriceInformation(
                    parcel.readString(),
                    parcel.readSerializable() as Money?,
                    parcel.readSerializable() as Money?,
                    parcel.readSerializable() as Money?,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    parcel.readSerializable() as Money,
                    Service.RangeOfServices.CostRange.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PriceInformation?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Creates new instance of [PriceInformation] with new currently applying promo code.
         *
         * @param old old instance of [PriceInformation].
         * @param promoCode new currently applying code.
         */
        @JvmStatic
        fun withCurrentlyApplyingCode(old: PriceInformation, promoCode: String?): PriceInformation = PriceInformation(
            promoCode,
            old.promoCodeAmount,
            old.giftCardAmount,
            old.membershipDiscountAmount,
            old.tipsAmount,
            old.taxesAmount,
            old.feesAmount,
            old.taxesAndFees,
            old.bookingFee,
            old.waitingListFee,
            old.amountLeftForPayment,
            old.outstandingChargeAmount,
            old.breakdownPrice,
            old.rangeDisplayPrice
        )

    }
}
