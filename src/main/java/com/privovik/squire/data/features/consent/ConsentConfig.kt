/*
 * Holds whether phone and email consent apply, and makes this pair Parcelable by writing each flag
 * to the parcel as the int 1 or 0.
 */
package com.privovik.squire.data.features.consent

import android.os.Parcel
import android.os.Parcelable

data class ConsentConfig(
  val consentPhone: Boolean,
  val consentEmail: Boolean
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Phone is written before email, so createFromParcel must read the two ints back in the same
    // order.
    out.writeInt(if (consentPhone) 1 else 0)
    out.writeInt(if (consentEmail) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<ConsentConfig> {
    override fun createFromParcel(parcel: Parcel): ConsentConfig {
      // Kotlin evaluates arguments left to right, so the first int read becomes consentPhone.
      return ConsentConfig(parcel.readInt() != 0, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<ConsentConfig?> {
      return arrayOfNulls(size)
    }
  }

}
