/*
 * Forwards a click on an appointment list row to a callback, passing the id of the item the row's
 * view holder is bound to.
 */
package com.privovik.squire.screens.appointment_list.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class AppointmentListItemClickListener implements View.OnClickListener {
    public final Function1 onItemClickListener;
    public final AdapterDelegateViewBindingViewHolder viewHolder;

    public AppointmentListItemClickListener(Function1 onItemClickListener, AdapterDelegateViewBindingViewHolder viewHolder) {
        this.onItemClickListener = onItemClickListener;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Function1 listener = this.onItemClickListener;
        AdapterDelegateViewBindingViewHolder holder = this.viewHolder;
        // The item is read when the click happens, not when the listener is made, so a recycled
        // holder reports the item it shows now. The cast throws ClassCastException if that item is
        // not an AppointmentListAppointmentListItem.
        listener.invoke(((AppointmentListAppointmentListItem) holder.getItem()).getId());
    }
}
