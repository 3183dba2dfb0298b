/*
 * Carries the four user details into the rib as a hand-written Parcelable, writing and reading
 * them as strings in one fixed order.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import android.os.Parcel
import android.os.Parcelable

data class RequiredInformationBuildParams(
  val firstName: String, val lastName: String, val phone: String, val email: String
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * The write order here must match the read order in createFromParcel, or values land in the
   * wrong properties.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(firstName)
    writeString(lastName)
    writeString(phone)
    writeString(email)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<RequiredInformationBuildParams> = Creator()
  }

  private class Creator : Parcelable.Creator<RequiredInformationBuildParams> {

    override fun createFromParcel(parcel: Parcel): RequiredInformationBuildParams = parcel.run {
      RequiredInformationBuildParams(
        firstName = readString()!!,
        lastName = readString()!!,
        phone = readString()!!,
        email = readString()!!)
    }

    override fun newArray(size: Int): Array<RequiredInformationBuildParams?> = arrayOfNulls(size)
  }
}
