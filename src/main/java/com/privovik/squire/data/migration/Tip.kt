/*
 * Tip option that holds a raw percentage string and a Long amount, and can be passed between
 * Android components as a Parcelable.
 */
package com.privovik.squire.data.migration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

open class Tip(
  @JsonName(value = "percentage")
  var percentageStr: String? = null,
  var amount: Long = 0
) : Parcelable {

  // Parsed percentage; 0 when missing or not a number
  val percentage: Int
    get() {
      // For example, "15" yields 15, but "12.5" makes parseInt throw and yields 0.
      return try {
        percentageStr?.let {
          Integer.parseInt(it)
        } ?: 0
      } catch (e: Exception) {
        0
      }
    }

  /**
   * The write order must match the read order in createFromParcel: the string first, then the
   * long.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(percentageStr)
    parcel.writeLong(amount)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<Tip> = object : Parcelable.Creator<Tip> {
      // Reading the string first and then the long mirrors writeToParcel, and a null string read
      // back stays null.
      override fun createFromParcel(parcel: Parcel): Tip = Tip(parcel.readString(), parcel.readLong())
      override fun newArray(size: Int): Array<Tip?> = arrayOfNulls(size)
    }
  }
}
