/*
 * Click listener for service list rows that passes the clicked item's id, not the item itself, to
 * a callback. The view-type code decides which item class the bound item is cast to, so a code
 * that does not match the bound item throws ClassCastException when the row is clicked.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter;

import android.view.View;


import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class ChooseServiceItemClickListener implements View.OnClickListener {
    public final int viewType;
    public final Function1 callback;
    public final AdapterDelegateViewBindingViewHolder binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 means an available-service row, and any other value is treated as a main-service
        // row.
        switch (viewType) {
        case 0:
            callback.invoke(((BookingChooseServiceAvailableServiceItem) binding.getItem()).getId());
            break;
        default:
            callback.invoke(((BookingChooseServiceMainServiceItem) binding.getItem()).getId());
            break;
        }
    }

    public ChooseServiceItemClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterviewholder, int i) {
        viewType = i;
        callback = function1;
        binding = adapterviewholder;
    }

}
