/*
 * Gives a LocalTime slot a common availability view: both parcelable variants keep an available
 * flag that isAvailable returns, and only the shop variant also carries a barberIds list.
 */
package com.privovik.squire.data.features.times

import android.os.Parcelable
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

sealed class TimeInfo : Parcelable {
    abstract val time: LocalTime

    abstract val isAvailable: Boolean

    @Parcelize
    data class ShopTimeInfo(
        override val time: LocalTime, val available: Boolean, val barberIds: List<String>
    ) : TimeInfo() {
        override val isAvailable: Boolean
            get() = available
    }

    @Parcelize
    data class BarberTimeInfo(override val time: LocalTime, val available: Boolean) : TimeInfo() {
        override val isAvailable: Boolean
            get() = available
    }
}
