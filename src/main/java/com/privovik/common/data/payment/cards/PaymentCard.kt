/*
 * Holds one saved payment card as the app shows it, and lets it travel inside Android Parcels.
 * writeToParcel and CREATOR.createFromParcel work as a pair: the writer puts six values in a fixed
 * order and the reader takes them back in that same order, so the two must change together. Brand
 * links each card type to an icon and a display label.
 */
package com.privovik.common.data.payment.cards

import android.os.Parcel
import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R

data class PaymentCard(
  val id: String,
  val brand: Brand,
  val isDefault: Boolean,
  val last4: String,
  val expirationMonth: Int,
  val expirationYear: Int
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentCard> = object : Parcelable.Creator<PaymentCard> {
      override fun createFromParcel(parcel: Parcel): PaymentCard {
        // Reads the fields in the exact order writeToParcel wrote them. The brand comes back
        // through Brand.valueOf, which throws IllegalArgumentException for a name that matches no
        // constant.
        return PaymentCard(
          id = parcel.readString()!!,
          brand = Brand.valueOf(parcel.readString()!!),
          isDefault = parcel.readInt() != 0,
          last4 = parcel.readString()!!,
          expirationMonth = parcel.readInt(),
          expirationYear = parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<PaymentCard?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(brand.name)
    // The flag travels as an int, 1 for true and 0 for false, and the reader treats any nonzero
    // value as true.
    out.writeInt(if (isDefault) 1 else 0)
    out.writeString(last4)
    out.writeInt(expirationMonth)
    out.writeInt(expirationYear)
  }

  /**
   * AMEX and AMERICAN_EXPRESS share one icon and differ only in their label. fromCardParams
   * matches displayName while ignoring case, so the labels must stay distinct.
   */
  enum class Brand(val iconResId: Int, val displayName: String) {
    AMEX(R.drawable.ic_payment_brand_amex, "Amex"),
    AMERICAN_EXPRESS(R.drawable.ic_payment_brand_amex, "American Express"),
    APPLE_PAY(R.drawable.ic_payment_apple_pay, "Apple Pay"),
    DINERS_CLUB(R.drawable.ic_payment_brand_diners_club, "Diners Club"),
    DISCOVER(R.drawable.ic_payment_brand_discover, "Discover"),
    GOOGLE_PAY(R.drawable.ic_google_pay_gray, "Google Pay"),
    JCB(R.drawable.ic_payment_brand_jcb, "Jcb"),
    MASTER_CARD(R.drawable.ic_payment_brand_mastercard, "MasterCard"),
    UNION_PAY(R.drawable.ic_payment_brand_unionpay, "UnionPay"),
    VISA(R.drawable.ic_payment_brand_visa, "Visa"),
    UNKNOWN(R.drawable.ic_payment_card, "Card") // fallback
  }
}
