/*
 * Holds the booking contact form as an immutable State, and a reducer that turns each field edit
 * Msg into a new State. Phone and email edits recheck their validity flags on the way.
 * fromCustomer seeds the State from a stored customer. State is Parcelable, so it can be saved and
 * restored field by field.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.formatPhone
import com.privovik.common.utils.isValidEmail
import com.privovik.common.utils.isPhoneNumber
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.customers.Customer

object ContactInformation {

    data class State(val firstName: String? = null, val lastName: String? = null, val phone: String? = null, val email: String? = null, val isPhoneIncorrect: Boolean = false, val isEmailIncorrect: Boolean = false) : Parcelable {

        /**
         * Computed once per instance, which is enough because every edit produces a new State
         * through copy. It is true only when all four fields are non-blank and neither validity
         * flag is set.
         */
        val isValid = !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && !phone.isNullOrBlank() && !email.isNullOrBlank() && !isEmailIncorrect && !isPhoneIncorrect

        val name: Name = Name(firstName, lastName)

        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel. The booleans are stored
         * as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(phone)
            out.writeString(email)
            out.writeInt(if (isPhoneIncorrect) 1 else 0)
            out.writeInt(if (isEmailIncorrect) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {

                override fun createFromParcel(parcel: Parcel): State = State(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)

            }

        }

    }

    sealed class Msg {
        data class OnFirstNameChanged(val value: String) : Msg()
        data class OnLastNameChanged(val value: String) : Msg()
        data class OnPhoneChanged(val value: String) : Msg()
        data class OnEmailChanged(val value: String) : Msg()
    }

    /**
     * Name edits never set an error flag. Phone and email edits store the raw value and recompute
     * their flag, so typing an invalid email sets isEmailIncorrect to true until a valid value
     * arrives.
     */
    fun reduce(state: State, msg: Msg): State {
        return when (msg) {
            is Msg.OnFirstNameChanged -> state.copy(firstName = msg.value)
            is Msg.OnLastNameChanged -> state.copy(lastName = msg.value)
            is Msg.OnPhoneChanged -> state.copy(phone = msg.value, isPhoneIncorrect = !msg.value.isPhoneNumber())
            is Msg.OnEmailChanged -> state.copy(email = msg.value, isEmailIncorrect = !msg.value.isValidEmail())
        }
    }

    fun fromCustomer(customer: Customer): State {
        val phone = customer.phone?.formatPhone()
        // A missing email makes the safe call yield null, and null is not true, so the email
        // starts out flagged as incorrect.
        return State(customer.name.firstName, customer.name.lastName, phone, customer.email, !phone.isPhoneNumber(), customer.email?.isValidEmail() != true)
    }

}
