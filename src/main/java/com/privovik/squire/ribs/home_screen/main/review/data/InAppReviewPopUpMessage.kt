/*
 * A pop-up message that carries only the interstitial flag and can be sent through a Parcel.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.pop_up_messages.data.PopUpMessage

data class InAppReviewPopUpMessage(val interstitial: Boolean) : PopUpMessage {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as a single int; createFromParcel must read exactly this one value back, treating
        // any nonzero value as true.
        out.writeInt(if (interstitial) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InAppReviewPopUpMessage> {
        override fun createFromParcel(parcel: Parcel): InAppReviewPopUpMessage = InAppReviewPopUpMessage(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<InAppReviewPopUpMessage?> = arrayOfNulls(size)
    }
}
