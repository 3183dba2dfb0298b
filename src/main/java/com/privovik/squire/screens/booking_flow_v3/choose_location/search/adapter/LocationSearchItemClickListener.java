/*
 * Forwards a click on a location search row to a callback, passing the item bound to the row's
 * view holder at the time of the click. The adapter builds one listener per row from the callback,
 * the holder and a view-type code. The item is read when the click happens, not when the listener
 * is built, so a holder that has been rebound reports its current item.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class LocationSearchItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, but every value, including codes other than 0 and 1, ends in
     * the same callback call.
     */
    public final int viewType;
    public final AdapterDelegateViewBindingViewHolder binding;
    public final Function1 callback;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.viewType;
        AdapterDelegateViewBindingViewHolder adapterviewholder = this.binding;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(adapterviewholder, "$this_adapterDelegateViewBinding");
                function1.invoke(adapterviewholder.getItem());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(adapterviewholder, "$this_adapterDelegateViewBinding");
                function1.invoke(adapterviewholder.getItem());
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(adapterviewholder, "$this_adapterDelegateViewBinding");
                function1.invoke(adapterviewholder.getItem());
                return;
        }
    }

    /**
     * Arguments come in the order callback, holder, code, which differs from the order the fields
     * are declared in.
     */
    public LocationSearchItemClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterviewholder, int i) {
        this.viewType = i;
        this.callback = function1;
        this.binding = adapterviewholder;
    }
}
