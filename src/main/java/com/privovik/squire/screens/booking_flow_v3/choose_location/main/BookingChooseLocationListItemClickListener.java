package com.privovik.squire.screens.booking_flow_v3.choose_location.main;

import android.view.View;

import ws.k_2;
import xj.a_2;

/**
 * Reads the item at click time, not at bind time, so a recycled holder reports its current item.
 */
public final class BookingChooseLocationListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final a_2 holder;
    public final k_2 callback;

    /**
     * The kind only picks which callback this instance was built with; all branches behave alike.
     */
    public BookingChooseLocationListItemClickListener(k_2 function1, a_2 adapterViewHolder, int i) {
        this.kind = i;
        this.callback = function1;
        this.holder = adapterViewHolder;
    }

    // Every kind passes the bound item's id to its callback (item, directions or info click).
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        a_2 adapterViewHolder = this.holder;
        k_2 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(((BookingChooseLocationListItem) adapterViewHolder.t()).itemId);
                return;
            case 1:
                function1.invoke(((BookingChooseLocationListItem) adapterViewHolder.t()).itemId);
                return;
            default:
                function1.invoke(((BookingChooseLocationListItem) adapterViewHolder.t()).itemId);
                return;
        }
    }
}
