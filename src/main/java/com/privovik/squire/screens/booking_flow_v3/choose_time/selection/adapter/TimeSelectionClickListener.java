package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter;

import android.view.View;

import com.privovik.squire.data.features.appointments.ToStringHelper;

import callbacks.ClickCallback;

import runtime.Intrinsics;

import functions.DayPredicate;
import functions.Function1;

import adapters.AdapterViewHolder;

/**
 * The callback field holds different functional types per viewType, and onClick casts it to match,
 * so the constructor caller must pair them correctly.
 */
public final class TimeSelectionClickListener implements View.OnClickListener {
    public final int viewType;
    public final ClickCallback callback;
    public final AdapterViewHolder binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (viewType) {
        case 0:
            ((Function1) callback).invoke(((NextAvailableButtonItem) ToStringHelper.checkAndGetItem(callback, "$onNextTimeButtonClicked", binding, "$this_adapterDelegateViewBinding")).date);
            break;
        case 1:
            ((Function1) callback).invoke(((WaitingListButtonItem) ToStringHelper.checkAndGetItem(callback, "$onWaitingListButtonClicked", binding, "$this_adapterDelegateViewBinding")).date);
            break;
        default:
            Intrinsics.checkNotNullParameter(callback, "$onTimeClicked");
            Intrinsics.checkNotNullParameter(binding, "$this_adapterDelegateViewBinding");
            ((DayPredicate) callback).accept(((TimeslotItem) binding.getItem()).date, ((TimeslotItem) binding.getItem()).timeslot.time);
            break;
        }
    }

    public TimeSelectionClickListener(ClickCallback clickcallback, AdapterViewHolder adapterviewholder, int i) {
        viewType = i;
        callback = clickcallback;
        binding = adapterviewholder;
    }

}
