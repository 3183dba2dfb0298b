/*
 * Pairs an AgreementPrompt with the user's decision on it: pending, approved or skipped. Every
 * state parcels as a single nested writeParcelable of its prompt. The prompt's concrete subtype is
 * therefore stored by class name and restored through that subtype's CREATOR, using this class's
 * class loader.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable

sealed class AgreementPromptState(
        open val prompt: AgreementPrompt
) : Parcelable {

    data class Pending(override val prompt: AgreementPrompt) : AgreementPromptState(prompt) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable writes the prompt's class name before its fields, and readParcelable
            // needs that name to choose the matching AgreementPrompt CREATOR.
            dest.writeParcelable(prompt, flags)
        }

        companion object CREATOR : Parcelable.Creator<Pending> {
            /**
             * The !! relies on the prompt having been written non-null, which the non-null
             * property ensures for parcels produced by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) =
                    Pending(parcel.readParcelable<AgreementPrompt>(Pending::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<Pending>(size)
        }
    }

    data class Approved(override val prompt: AgreementPrompt) : AgreementPromptState(prompt) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(prompt, flags)
        }

        companion object CREATOR : Parcelable.Creator<Approved> {
            override fun createFromParcel(parcel: Parcel) =
                    Approved(parcel.readParcelable<AgreementPrompt>(Approved::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<Approved>(size)
        }
    }

    data class Skipped(override val prompt: AgreementPrompt) : AgreementPromptState(prompt) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(prompt, flags)
        }

        companion object CREATOR : Parcelable.Creator<Skipped> {
            override fun createFromParcel(parcel: Parcel) =
                    Skipped(parcel.readParcelable<AgreementPrompt>(Skipped::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<Skipped>(size)
        }
    }
}
