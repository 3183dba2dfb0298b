/*
 * Carries just a card's brand and last four digits through a Parcel, with a writer and a reader
 * that must keep the same two-string order.
 */
package com.privovik.common.data.payment.cards

import android.os.Parcel
import android.os.Parcelable

data class PaymentCardMinimizedInfo(
  val brand: PaymentCard.Brand,
  val last4: String,
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR : Parcelable.Creator<PaymentCardMinimizedInfo> = object : Parcelable.Creator<PaymentCardMinimizedInfo> {
      override fun createFromParcel(parcel: Parcel): PaymentCardMinimizedInfo {
        // The brand is read back with valueOf, so a name that matches no constant throws.
        return PaymentCardMinimizedInfo(
          brand = PaymentCard.Brand.valueOf(parcel.readString()!!),
          last4 = parcel.readString()!!,
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<PaymentCardMinimizedInfo?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(brand.name)
    out.writeString(last4)
  }

}
