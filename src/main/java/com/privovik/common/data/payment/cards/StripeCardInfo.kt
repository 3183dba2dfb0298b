/*
 * Carries card entry data, including the full number and CVC, through a Parcel. fromCardParams in
 * the same package builds it from Stripe CardParams.
 */
package com.privovik.common.data.payment.cards

import android.os.Parcel
import android.os.Parcelable

data class StripeCardInfo(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String,
    val postalCode: String?,
    val brand: PaymentCard.Brand,
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR : Parcelable.Creator<StripeCardInfo> = object : Parcelable.Creator<StripeCardInfo> {
      override fun createFromParcel(parcel: Parcel): StripeCardInfo {
        // Reads back in writeToParcel's order. postalCode skips the non-null assertion because
        // writeString stores null and readString returns it.
        return StripeCardInfo(
            number = parcel.readString()!!,
            expMonth = parcel.readInt(),
            expYear = parcel.readInt(),
            cvc = parcel.readString()!!,
            postalCode = parcel.readString(),
            brand = PaymentCard.Brand.valueOf(parcel.readString()!!))
      }

      override fun newArray(size: Int) = arrayOfNulls<StripeCardInfo?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(number)
    out.writeInt(expMonth)
    out.writeInt(expYear)
    out.writeString(cvc)
    out.writeString(postalCode)
    // The brand is written last, so the reader must take it after postalCode.
    out.writeString(brand.name)
  }

}
