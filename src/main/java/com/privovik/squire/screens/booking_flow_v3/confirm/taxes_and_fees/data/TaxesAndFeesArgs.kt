/*
 * Carries a PriceInformation between screens as a Parcelable. It writes no data of its own, so its
 * parcel layout is exactly that of the wrapped PriceInformation.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation

data class TaxesAndFeesArgs(val priceInformation: PriceInformation) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    priceInformation.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<TaxesAndFeesArgs> {
    /**
     * Reads back through PriceInformation.CREATOR from the position where writeToParcel began,
     * which keeps reading and writing in step.
     */
    override fun createFromParcel(parcel: Parcel) = TaxesAndFeesArgs(
      priceInformation = PriceInformation.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int) = arrayOfNulls<TaxesAndFeesArgs>(size)
  }
}
