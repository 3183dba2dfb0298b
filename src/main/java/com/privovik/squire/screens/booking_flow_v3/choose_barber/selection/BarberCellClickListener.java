/*
 * Click listener for a barber cell: each click passes the barberId of the holder's item, cast to
 * BookingChooseBarberCellListItem, to the stored callback.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection;

import android.view.View;


import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class BarberCellClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onClick;
    public final AdapterDelegateViewBindingViewHolder this_adapterDelegateViewBinding;

    public BarberCellClickListener(Function1 valueAction, AdapterDelegateViewBindingViewHolder adapterViewHolder, int n) {
        this.kind = n;
        this.onClick = valueAction;
        this.this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The item is read at click time rather than at construction, so a recycled holder reports
        // the barber it is bound to now. Code 0 and any other code behave the same.
        switch (this.kind) {
            default: {
                this.onClick.invoke(((BookingChooseBarberCellListItem)this.this_adapterDelegateViewBinding.getItem()).barberId);
                return;
            }
            case 0: 
        }
        this.onClick.invoke(((BookingChooseBarberCellListItem)this.this_adapterDelegateViewBinding.getItem()).barberId);
    }
}
