/*
 * Carries the appointment data sent for promo code validation and moves it between Android
 * components as a Parcelable. It is built either directly or from an Appointment through
 * fromAppointment. Gson writes customTipAmount under "tipAmount" and predefinedTipPercentage under
 * "tip". writeToParcel and createFromParcel share a fixed field order, with an int presence flag
 * before each nullable number and before the services list, so adding or reordering a field means
 * changing both.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.migration.Tip
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The availableTips default is evaluated from serviceCost, with null treated as 0, so a missing
 * cost yields four zero tips.
 */
@Keep
data class AppointmentForValidation(
    val customerId: String? = null,
    val barberId: String?,
    val shopId: String,
    val serviceCost: Long? = null,
    @field:JsonKey("tipAmount") var customTipAmount: Long? = null,
    val promoCode: String? = null,
    val currency: String? = "",
    val appointmentId: String? = null,
    val services: List<Map<String, String>>? = null,
    @field:JsonKey("tip") var predefinedTipPercentage: Int? = null,
    val availableTips: List<Tip> = defaultTips(serviceCost ?: 0L),
    val includeWaitingListFee: Boolean = false
): Parcelable {
    companion object {
        /**
         * promoCode, services, predefinedTipPercentage and includeWaitingListFee keep their
         * defaults here. Because plain let is used, null tips also reach the lambda, so
         * serviceTotal must be non-null whenever the appointment has no tips.
         */
        fun fromAppointment(appointment: Appointment) = AppointmentForValidation(
            customerId = appointment.customerId,
            barberId = appointment.barberId,
            shopId = appointment.shopId,
            serviceCost = appointment.serviceTotal,
            customTipAmount = appointment.tipAmount,
            currency = appointment.shop?.currency,
            appointmentId = appointment.id,
            availableTips = appointment.costs?.tips?.availableTips.let { tips ->
                if (tips.isNullOrEmpty()) defaultTips(appointment.serviceTotal!!)
                else tips
            }
        )

        /**
         * Takes each label's number as a percentage of the cost with truncating Long division; a
         * cost of 1000 gives 100, 150, 200 and 250. A cost of 0 gives all zeros.
         */
        fun defaultTips(serviceCost: Long): List<Tip> {
            return listOf(
                Tip("10", serviceCost*10/100),
                Tip("15", serviceCost*15/100),
                Tip("20", serviceCost*20/100),
                Tip("25", serviceCost*25/100)
            )
        }

        @JvmField val CREATOR: Parcelable.Creator<AppointmentForValidation> = object :
            Parcelable.Creator<AppointmentForValidation> {
            // The services maps are built with nullable keys and values, and readParcelable
            // returns Tip?, so both are cast to their non-null types.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AppointmentForValidation = parcel.run {
                AppointmentForValidation(
                    customerId = readString(),
                    barberId = readString(),
                    shopId = readString()!!,
                    serviceCost = let {
                        // A flag of 0 stands for null and no long follows; any other value means
                        // the long comes next.
                        if (readInt() == 0) {
                            null
                        } else {
                            readLong()
                        }
                    },
                    customTipAmount = let {
                        if (readInt() == 0) {
                            null
                        } else {
                            readLong()
                        }
                    },
                    promoCode = readString(),
                    currency = readString(),
                    appointmentId = readString(),
                    services = if (readInt() == 0) {
                        null
                    } else {
                        // After the presence flag come the map count, then for each map its entry
                        // count and its key/value pairs; [{"id":"a"}] is written as 1, 1, 1, "id",
                        // "a".
                        List(readInt()) {
                            LinkedHashMap<String?, String?>().also { map ->
                                repeat(readInt()) {
                                    // The index argument is evaluated before the assigned value,
                                    // so the key is read before the value, matching the write
                                    // order.
                                    map[readString()] = readString()
                                }
                            } as Map<String, String>
                        }
                    },
                    predefinedTipPercentage = if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    },
                    availableTips = List(readInt()) {
                        // This class's class loader is used to resolve Tip during unparceling.
                        readParcelable<Tip>(AppointmentForValidation::class.java.classLoader)
                    } as List<Tip>,
                    includeWaitingListFee = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AppointmentForValidation?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(customerId)
            writeString(barberId)
            writeString(shopId)
            if (serviceCost == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(serviceCost)
            }
            if (customTipAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // customTipAmount is a var, so it cannot be smart-cast after the null check and is
                // forced non-null here.
                writeLong(customTipAmount!!)
            }
            writeString(promoCode)
            writeString(currency)
            writeString(appointmentId)
            if (services == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(services.size)
                services.forEach { map ->
                    writeInt(map.keys.size)
                    map.forEach { (key, value) ->
                        writeString(key)
                        writeString(value)
                    }
                }
            }
            if (predefinedTipPercentage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(predefinedTipPercentage as Int)
            }
            // availableTips is non-null, so only its count is written, with no presence flag.
            writeInt(availableTips.size)
            availableTips.forEach { tip ->
                writeParcelable(tip, flags)
            }
            // The Boolean is stored as an int, 1 or 0.
            writeInt(if(includeWaitingListFee) 1 else 0)
        }
    }
}
