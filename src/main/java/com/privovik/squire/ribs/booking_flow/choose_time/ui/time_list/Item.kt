/*
 * Defines the row models of the time list as a sealed set; the adapter renders Header, SubHeader
 * and Time, and throws on AppointmentItem.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list

import com.privovik.resources.Text
import com.privovik.squire.data.migration.Appointment
import java.util.UUID

sealed class Item {
    data class Time(
        val time: Text,
        val uid: UUID,
        val isLoading: Boolean = false,
        val isChecked: Boolean
    ) : Item()
    data class SubHeader(val text: Text, val isLoading: Boolean = false) : Item()

    /**
     * Header takes plain strings, unlike the other items, which take Text.
     */
    data class Header(
        val text: String,
        val isDisabled: Boolean = false,
        val isLoading: Boolean = false,
        val additionalText: String = "",
    ) : Item()

    data class AppointmentItem(
        val title: String = "",
        val time: Text? = null,
        val isCancelled: Boolean = false,
        val appointment: Appointment?
    ) : Item()
}
