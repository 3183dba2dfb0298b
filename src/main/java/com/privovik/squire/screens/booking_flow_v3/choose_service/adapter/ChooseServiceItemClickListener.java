package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter;

import android.view.View;

import com.privovik.squire.data.features.appointments.ToStringHelper;

import functions.Function1;

import adapters.AdapterViewHolder;

/**
 * viewType 0 means an available-service row; any other value is treated as a main-service row.
 */
public final class ChooseServiceItemClickListener implements View.OnClickListener {
    public final int viewType;
    public final Function1 callback;
    public final AdapterViewHolder binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (viewType) {
        case 0:
            // The bound item must be a BookingChooseServiceAvailableServiceItem, or the cast
            // throws ClassCastException; only its id reaches the callback.
            callback.invoke(((BookingChooseServiceAvailableServiceItem) ToStringHelper.checkAndGetItem(callback, "$onItemClickListener", binding, "$this_adapterDelegateViewBinding")).id);
            break;
        default:
            // Any non-zero viewType casts to BookingChooseServiceMainServiceItem, so a new view
            // type added without its own case lands here.
            callback.invoke(((BookingChooseServiceMainServiceItem) ToStringHelper.checkAndGetItem(callback, "$onItemClickListener", binding, "$this_adapterDelegateViewBinding")).id);
            break;
        }
    }

    public ChooseServiceItemClickListener(Function1 function1, AdapterViewHolder adapterviewholder, int i) {
        viewType = i;
        callback = function1;
        binding = adapterviewholder;
    }

}
