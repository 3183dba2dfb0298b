package com.privovik.squire.screens.appointment_list.adapter;

import android.view.View;

import ws.k_2;

import xj.a_2;

/**
 * Reads the item from the holder when clicked, not when created, so a rebound holder reports its
 * current appointment.
 */
public final class AppointmentListItemClickListener implements View.OnClickListener {
    public final k_2 onItemClickListener;
    public final a_2 viewHolder;

    public AppointmentListItemClickListener(k_2 onItemClickListener, a_2 viewHolder) {
        this.onItemClickListener = onItemClickListener;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        k_2 listener = this.onItemClickListener;
        a_2 holder = this.viewHolder;
        // The cast fails at runtime if the holder's item is not an
        // AppointmentListAppointmentListItem.
        listener.invoke(((AppointmentListAppointmentListItem) holder.t()).appointmentId);
    }
}
