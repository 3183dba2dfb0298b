/*
 * Click listener for time selection rows that calls back with the date, and for time slot rows
 * also with the slot's time. The callback is stored untyped and cast on each click. Codes 0 and 1
 * expect a one-argument function and the matching button item, and any other code expects a
 * two-argument function and a TimeslotItem. A wrong pairing of code and callback throws
 * ClassCastException.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class TimeSelectionClickListener implements View.OnClickListener {
    public final int viewType;
    public final Object callback;
    public final AdapterDelegateViewBindingViewHolder binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (viewType) {
        case 0:
            ((Function1) callback).invoke(((NextAvailableButtonItem) binding.getItem()).getDate());
            break;
        case 1:
            ((Function1) callback).invoke(((WaitingListButtonItem) binding.getItem()).getDate());
            break;
        default:
            // Throws if the callback or the holder is null, before either cast is made.
            Intrinsics.checkNotNullParameter(callback, "$onTimeClicked");
            Intrinsics.checkNotNullParameter(binding, "$this_adapterDelegateViewBinding");
            ((Function2) callback).invoke(((TimeslotItem) binding.getItem()).getDate(), ((TimeslotItem) binding.getItem()).getTimeslot().getTime());
            break;
        }
    }

    public TimeSelectionClickListener(Object clickcallback, AdapterDelegateViewBindingViewHolder adapterviewholder, int i) {
        viewType = i;
        callback = clickcallback;
        binding = adapterviewholder;
    }

}
