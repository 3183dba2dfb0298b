/*
 * Supplies the grid's span size for each adapter position by looking up the item in the list
 * adapter's current list. Main service, available service and loading items return 1, and
 * everything else returns 2.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceAvailableServiceItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceLoadingItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceMainServiceItem
import com.privovik.squireui.list.SquireListItem

// Service tiles take one column, every other item spans the full row.
private class ServiceSpanSizeLookup(
    private val binding: FragmentBookingChooseServiceBinding
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Requires the adapter to be a ListAdapter whose items are SquireListItems; otherwise the
        // casts throw. A position outside currentList throws IndexOutOfBoundsException.
        val item = (binding.list.adapter as ListAdapter<*, *>).currentList[position] as SquireListItem
        // Loading placeholders get a single span like service tiles. For example, a header
        // followed by two loading items sizes as 2, 1, 1.
        return when (item) {
            is BookingChooseServiceMainServiceItem -> 1
            is BookingChooseServiceAvailableServiceItem -> 1
            is BookingChooseServiceLoadingItem -> 1
            else -> 2
        }
    }
}
