/*
 * Holds a brand with its contact details, currency and optional shops, and can be passed through
 * an Android Parcel. writeToParcel writes the nested shops inline using Shop's own writeToParcel,
 * and CREATOR reads them back with Shop.CREATOR, so both classes must agree on their format. The
 * field order written must match the order read.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency

class Brand(
    val id: String,
    val name: String,
    val description: String?,
    val instagram: String?,
    val email: String?,
    val currency: Currency,
    val shops: List<Shop>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(description)
        writeString(instagram)
        writeString(email)
        // Currency is Serializable, so it is written with writeSerializable and cast back after
        // readSerializable.
        writeSerializable(currency)
        // 0 marks a missing list, otherwise 1 is followed by the size and the items
        if (shops == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(shops.size)
            // The parcel and flags are passed through, so each shop's fields follow the size
            // directly in the same parcel.
            shops.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * The shops lists are compared with List equality, so two brands match only when they hold
     * equal shops in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Brand) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (instagram != other.instagram) return false
        if (email != other.email) return false
        if (currency != other.currency) return false
        if (shops != other.shops) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (instagram?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + (shops?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Brand(id=$id, name=$name, description=$description, instagram=$instagram, email=$email, currency=$currency, shops=$shops)"
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        /**
         * Mirrors writeToParcel step for step. id and name are asserted non-null, and the other
         * three strings may be null.
         */
        override fun createFromParcel(parcel: Parcel): Brand = with(parcel) {
            Brand(
                id = readString()!!,
                name = readString()!!,
                description = readString(),
                instagram = readString(),
                email = readString(),
                currency = readSerializable() as Currency,
                shops = if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    val list = ArrayList<Shop>(size)
                    for (index in 0 until size) {
                        list.add(Shop.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
