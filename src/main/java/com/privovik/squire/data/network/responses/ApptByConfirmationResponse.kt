/*
 * Holds a server reply with a state string, a message, the customer's profile state and several
 * optional appointment fields. Two helpers read those fields: one picks the single appointment to
 * show, the other flattens the booked ones into a list. The nested profile state can travel in an
 * Android Parcel, and its writer and its Creator must keep the same field order: code, then
 * missing fields, then customer.
 */
package com.privovik.squire.data.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.migration.Customer
import com.google.gson.annotations.SerializedName as JsonName

data class ApptByConfirmationResponse(
    var state: String,
    var message: String,
    var profileState: ProfileState,
    var appointment: Appointment?,
    var waitingList: Appointment?,
    var upcomingwaitingLists: List<Appointment>?,
    var upcomingAppointments: List<Appointment>?,
    var pastAppointments: List<Appointment>?
){
    /**
     * Prefers the booked appointment and falls back to the waiting-list entry, so when both are
     * set the waiting-list entry is never returned.
     */
    fun getPrimaryAppointment() : Appointment? {
        if (appointment !== null) return appointment
        if (waitingList !== null) return waitingList
        return null
    }
    /**
     * Joins the current appointment (zero or one), then upcoming, then past; null lists count as
     * empty, waiting-list fields are left out and duplicates stay, so one current plus two
     * upcoming with null past gives three.
     */
    fun getAllAppointments(): List<Appointment>{
        return (
                // Add the current appointment
                (if (appointment != null) listOf(appointment!!) else emptyList())
                    // Add upcoming appointments
                    + (upcomingAppointments ?: emptyList())
                    // Add past appointments
                    + (pastAppointments ?: emptyList())
                )
    }
    data class ProfileState(
        val code: Code,
        val missingFields: List<MissingField>,
        val customer: Customer?
    ):Parcelable {
        /**
         * The JsonName annotations set the JSON text Gson matches, while parcels carry the
         * constant's name instead, such as LAST_NAME rather than lastName.
         */
        enum class Code(val value: String) {
            @JsonName("complete")
            COMPLETE("complete"),

            @JsonName("incomplete")
            INCOMPLETE("incomplete"),

            @JsonName("insufficient")
            INSUFFICIENT("insufficient")
        }

        enum class MissingField(val value: String) {
            @JsonName("email")
            EMAIL("email"),

            @JsonName("lastName")
            LAST_NAME("lastName"),

            @JsonName("phone")
            PHONE("phone")
        }
        val isComplete: Boolean get() = code === Code.COMPLETE
        val isInsufficient: Boolean get() = code === Code.INSUFFICIENT
        val isIncomplete: Boolean get() = code === Code.INCOMPLETE

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code.name)
            out.writeStringList(missingFields.map { it.name })
            out.writeParcelable(customer, flags)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileState> = Creator()
        }

        class Creator : Parcelable.Creator<ProfileState> {
            /**
             * Reads back in exactly the order writeToParcel wrote, and a name that matches no
             * constant makes valueOf throw.
             */
            override fun createFromParcel(parcel: Parcel): ProfileState {
                return ProfileState(
                    code = ProfileState.Code.valueOf(parcel.readString()!!),
                    missingFields = ArrayList<String>().apply {
                        parcel.readStringList(this)
                    }.map { MissingField.valueOf(it) },
                    customer = parcel.readParcelable<Customer>(
                        ProfileState::class.java.classLoader
                    )
                )
            }

            override fun newArray(size: Int): Array<ProfileState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
