/*
 * Holds a chosen date and time that can be passed between Android components as a Parcelable; the
 * shop variant also carries a barberId.
 */
package com.privovik.squire.data.features.times

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

sealed class DateTimeInfo : Parcelable {

    abstract val dateTime: LocalDateTime

    @Parcelize
    data class ShopDateTimeInfo(
        override val dateTime: LocalDateTime,
        val barberId: String
    ) : DateTimeInfo()

    @Parcelize
    data class BarberDateTimeInfo(
        override val dateTime: LocalDateTime
    ) : DateTimeInfo()

}
