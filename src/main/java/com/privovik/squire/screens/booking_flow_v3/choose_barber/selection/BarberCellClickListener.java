package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection;

import android.view.View;

import com.privovik.squire.data.features.appointments.ToStringHelper;

import ws.ValueAction;

import xj.AdapterViewHolder;

/**
 * Kind 0 handles the cell click and any other kind the info click; both pass the bound item's
 * barberId to the action.
 */
public final class BarberCellClickListener implements View.OnClickListener {
    public final int kind;
    public final ValueAction onClick;
    public final AdapterViewHolder this_adapterDelegateViewBinding;

    public BarberCellClickListener(ValueAction valueAction, AdapterViewHolder adapterViewHolder, int n) {
        this.kind = n;
        this.onClick = valueAction;
        this.this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // requireItem takes the holder's current item, so the id matches the row as bound
                // when the click happens.
                this.onClick.invoke(((BookingChooseBarberCellListItem)ToStringHelper.requireItem(this.onClick, "$onInfoClick", this.this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding")).barberId);
                return;
            }
            case 0: 
        }
        this.onClick.invoke(((BookingChooseBarberCellListItem)ToStringHelper.requireItem(this.onClick, "$onClick", this.this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding")).barberId);
    }
}
