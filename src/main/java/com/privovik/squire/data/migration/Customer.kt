/*
 * Holds a customer's contact details, verification flags and photos, and derives from them a
 * parsed phone, a full name and the newest photo. The customer can be copied or passed through a
 * Parcel. The Parcel round trip writes and reads one marker int and rebuilds a default Customer,
 * so none of the fields travel with it.
 */
package com.privovik.squire.data.migration

import android.os.Parcel
import android.os.Parcelable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

open class Customer() : Parcelable {
    open var email: String? = null
    open var emailVerified: Boolean? = null
    open var firstName: String? = null
    open var gender: String? = null
    open var lastName: String? = null
    open var phone: String? = null
    open var phoneVerified: Boolean? = null
    open var userId: String? = null
    open var id: String = ""
    open var photos: List<CustomerPhoto> = mutableListOf()

    /** The phone split into country code ("+1") and national number; null when absent or not parsable. */
    val mobile: Phone?
        get() = phone?.let {
            try {
                // With a null default region the number must be in international form; for
                // example, "+14155550123" gives Phone("+1", "4155550123"), and other input throws
                // and yields null.
                val parsed = PhoneNumberUtil.getInstance().parse(it, null)
                Phone("+" + parsed.countryCode, parsed.nationalNumber.toString())
            } catch (e: NumberParseException) {
                null
            }
        }

    /**
     * Copies every field, but photos is assigned by reference, so both objects share one list.
     */
    fun copy(): Customer {
        val customer = Customer()
        customer.id = this.id
        customer.userId = this.userId
        customer.firstName = this.firstName
        customer.lastName = this.lastName
        customer.phone = this.phone
        customer.email = this.email
        customer.emailVerified = this.emailVerified
        customer.phoneVerified = this.phoneVerified
        customer.gender = this.gender
        customer.photos = this.photos
        return customer
    }

    /**
     * The result is not trimmed, so a missing part leaves a leading or trailing space.
     */
    fun fullname() = "${this.firstName ?: ""} ${this.lastName ?: ""}"

    /**
     * Picks the photo with the greatest createdAt, or null when photos is empty.
     */
    fun getAvatar() = this.photos.maxByOrNull { it.createdAt }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Consumes the marker written by writeToParcel so the parcel's read position stays
            // aligned.
            parcel.readInt()
            return Customer()
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }
}
