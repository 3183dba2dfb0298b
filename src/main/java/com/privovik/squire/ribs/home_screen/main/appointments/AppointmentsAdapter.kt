/*
 * Shows at most three rows of appointments in a RecyclerView: a primary cell for the first
 * appointment, secondary cells after it, and a view-more row in place of the third when there are
 * more than two appointments. Row types are chosen by position, and a holder is created per type.
 * Binding gives each holder its appointment, or gives the view-more row the whole list. Clicks
 * leave through the shared events relay.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.databinding.ItemViewMoreBinding
import com.privovik.squire.ribs.home_screen.main.appointments.cells.AppointmentCell
import com.privovik.squire.utils.ShopNameHelper
import com.jakewharton.rxrelay2.PublishRelay

class AppointmentsAdapter(val items: MutableList<Appointment>,
                              val events: PublishRelay<AppointmentsView.Event>, val shopNameHelper: ShopNameHelper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 0 marks the primary cell, so these two constants must differ from 0 and from each
     * other, since onCreateViewHolder matches on them.
     */
    val secondaryViewType = 1
    val viewMoreViewType = 2

    /**
     * Read at bind time, so a change only shows on primary rows bound afterwards.
     */
    var actionText: String = "View more"

    override fun getItemViewType(position: Int): Int {
        // With more than two items only three rows exist, and position 2 becomes view-more; e.g. 5
        // items give types 0, 1, 2 at positions 0, 1, 2.
        if (items.size > 2) {
            return when (position) {
                0 -> 0
                1 -> secondaryViewType
                2 -> viewMoreViewType
                else -> throw IllegalStateException("Wrong position: $position in appointment list")
            }
        } else {
            return when (position) {
                0 -> 0
                else -> secondaryViewType
            }
        }
    }

    /**
     * Caps the count at three to match getItemViewType, whose exception any higher position would
     * hit.
     */
    override fun getItemCount(): Int = if (items.size > 2) 3 else items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is PrimaryAppointmentViewHolder -> {
                val appointment = items[position]
                val actionText = actionText
                viewHolder.bind(appointment, actionText)
            }
            is SecondaryAppointmentViewHolder -> {
                val appointment = items[position]
                viewHolder.bind(appointment)
            }
            is ViewMoreViewHolder ->{
                viewHolder.bind(items)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val appointmentCell = AppointmentCell(parent.context)
                PrimaryAppointmentViewHolder(appointmentCell, events, shopNameHelper)
            }
            secondaryViewType -> {
                val secondaryAppointmentCell = AppointmentCell(parent.context)
                SecondaryAppointmentViewHolder(secondaryAppointmentCell, events, shopNameHelper)
            }
            viewMoreViewType ->{
                val binding = ItemViewMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewMoreViewHolder(binding, events)
            }
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }
}
