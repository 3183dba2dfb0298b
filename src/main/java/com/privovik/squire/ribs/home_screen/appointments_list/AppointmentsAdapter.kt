/*
 * Feeds a RecyclerView from one flat list of Item values that mixes section headers with
 * appointment rows. It picks a holder type for each item and leaves the drawing to that holder's
 * bind.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.HeaderViewHolder
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.BaseViewHolder

class AppointmentsAdapter(
    private val onClickListener: OnAppointmentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so the caller has to trigger a
     * refresh after setting it.
     */
    var items: List<Item> = listOf()

    // View types: 0 for headers, 1 for appointments
    override fun getItemViewType(position: Int): Int {
        // Any other Item subtype fails fast here with IllegalStateException, before
        // onCreateViewHolder is ever reached.
        return when (val item = items[position]) {
            is Item.Header -> 0
            is Item.AppointmentItem -> 1
            else -> error("Unknown view type: ${items[position]}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(parent)
            // Every appointment holder shares the same listener, which receives the tapped
            // Appointment.
            1 -> AppointmentViewHolder(parent, onClickListener)
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnAppointmentClickListener {
        fun onAppointmentClick(appointment: Appointment)
    }

    companion object
}
