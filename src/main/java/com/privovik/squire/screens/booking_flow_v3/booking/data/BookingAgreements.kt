/*
 * Bundles the shop's ConsentConfig with the per-prompt states of a booking and reports through
 * allSettled whether every prompt is settled. It parcels the config first, then an optional list
 * of states, and createFromParcel reads them back in exactly that order.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.consent.ConsentConfig

data class BookingAgreements(
    val config: ConsentConfig,
    val promptsStates: List<AgreementPromptState>?
) : Parcelable {

    /**
     * True only when the list is non-null and every state is Approved, or Skipped on a prompt that
     * is not required. An empty list yields true, and a skipped CancellationPolicy yields false.
     */
    val allSettled: Boolean = promptsStates != null && promptsStates.all { state ->
        state is AgreementPromptState.Approved || (state is AgreementPromptState.Skipped && !state.prompt.isRequired)
    }

    init {
        promptsStates?.map { it.prompt }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        config.writeToParcel(dest, flags)
        // A null list writes only the 0 flag, so the reader must check the flag before it reads a
        // size.
        if (promptsStates == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then the elements
            dest.writeInt(1)
            dest.writeInt(promptsStates.size)
            for (state in promptsStates) {
                dest.writeParcelable(state, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingAgreements> {
        override fun createFromParcel(parcel: Parcel): BookingAgreements {
            val config = ConsentConfig.CREATOR.createFromParcel(parcel)
            val states: List<AgreementPromptState>?
            if (parcel.readInt() == 0) {
                states = null
            } else {
                // Reads exactly size states, each restored through its own CREATOR; for example,
                // flag 1 and size 2 produce a two-element list.
                val size = parcel.readInt()
                val list = ArrayList<AgreementPromptState?>(size)
                var i = 0
                while (i != size) {
                    list.add(parcel.readParcelable<AgreementPromptState>(BookingAgreements::class.java.classLoader))
                    i++
                }
                @Suppress("UNCHECKED_CAST")
                states = list as List<AgreementPromptState>
            }
            return BookingAgreements(
                    config = config,
                    promptsStates = states
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BookingAgreements>(size)
    }
}
