/*
 * Derives the booking toolbar's display state: once the order is confirmed the title turns gray
 * and editing is disabled, and transparency follows the progress flag.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow

data class ToolbarState(val toolbar: BookingFlow.Toolbar, val bookingInfo: BookingInfo) {
    val title: Text? = toolbar.title
    val titleColorMode = if (bookingInfo.orderConfirmed) BookingFlow.Toolbar.TitleColorMode.Gray else toolbar.titleColorMode
    val isTransparent = toolbar.showProgress
    val isEditable = !bookingInfo.orderConfirmed
}
