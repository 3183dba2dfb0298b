/*
 * Holds one campaign, its two ids and its survey, so it can travel in an Android Parcel and
 * compare by value. writeToParcel and CREATOR share one field order: the two ids first, then the
 * survey's own fields in the same parcel.
 */
package com.privovik.surveys.data

import android.os.Parcel
import android.os.Parcelable

@Suppress("MemberVisibilityCanBePrivate")
class Campaign(val id: String, val userCampaignId: String, val survey: Survey) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Campaign> {
    /**
     * Reads in write order; a null id fails at the !! call.
     */
    override fun createFromParcel(parcel: Parcel) = Campaign(parcel.readString()!!, parcel.readString()!!, Survey.CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int) = arrayOfNulls<Campaign>(size)
  }

  override fun describeContents() = 0

  override fun equals(other: Any?) = when {
    this === other -> true
    other !is Campaign -> false
    else -> id == other.id && userCampaignId == other.userCampaignId && survey == other.survey
  }

  override fun hashCode() = (id.hashCode() * 31 + userCampaignId.hashCode()) * 31 + survey.hashCode()

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(id)
      writeString(userCampaignId)
      survey.writeToParcel(out, flags)
    }
  }

  override fun toString() = "Campaign(id=$id, userCampaignId=$userCampaignId, survey=$survey)"
}
