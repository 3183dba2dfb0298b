/*
 * Forwards taps on a location list row to a callback with that row's id. One listener class serves
 * several views in the row, told apart by the integer kind. Each kind is given its own callback at
 * construction.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class BookingChooseLocationListItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Read at tap time, so a recycled holder reports the item bound when the tap happens, not the
     * one bound when the listener was created.
     */
    public final AdapterDelegateViewBindingViewHolder holder;
    /**
     * Untyped and receives the row item's id as its only argument.
     */
    public final Function1 callback;

    public BookingChooseLocationListItemClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterViewHolder, int i) {
        this.kind = i;
        this.callback = function1;
        this.holder = adapterViewHolder;
    }

    // Every kind passes the bound item's id to its callback (item, directions or info click).
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AdapterDelegateViewBindingViewHolder adapterViewHolder = this.holder;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // If the holder is now bound to location id 42, the callback receives 42, whatever
                // row it showed earlier.
                function1.invoke(((BookingChooseLocationListItem) adapterViewHolder.getItem()).getId());
                return;
            case 1:
                function1.invoke(((BookingChooseLocationListItem) adapterViewHolder.getItem()).getId());
                return;
            default:
                function1.invoke(((BookingChooseLocationListItem) adapterViewHolder.getItem()).getId());
                return;
        }
    }
}
