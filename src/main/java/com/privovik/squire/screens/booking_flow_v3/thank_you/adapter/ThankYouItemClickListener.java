/*
 * Dispatches clicks from thank-you list rows to a one-argument callback and chooses the argument
 * by a type fixed at construction: an item id for add-to-calendar and shop-location rows, or the
 * fees info icon for the taxes-and-fees row. The holder's item and binding are read when the click
 * happens.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import android.widget.ImageView;

import com.privovik.squire.databinding.ItemBookingThankYouTaxesAndFeesBinding;

import kotlin.jvm.functions.Function1;

public final class ThankYouItemClickListener
implements View.OnClickListener {
    public final int type;
    public final Function1 onClick;
    public final AdapterDelegateViewBindingViewHolder holder;

    public ThankYouItemClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterViewHolder, int type) {
        this.type = type;
        this.onClick = function1;
        this.holder = adapterViewHolder;
    }

    @Override
    public final void onClick(View it) {
        int type = this.type;
        AdapterDelegateViewBindingViewHolder adapterViewHolder = this.holder;
        Function1 function1 = this.onClick;
        switch (type) {
            case 0: {
                // Type 0 expects an add-to-calendar item, and the cast throws for any other item.
                function1.invoke(((BookingThankYouAddToCalendarListItem) adapterViewHolder.getItem()).getId());
                return;
            }
            case 1: {
                // Types 1 and 2 both pass the same feesInfoIcon view.
                ImageView imageView = ((ItemBookingThankYouTaxesAndFeesBinding) adapterViewHolder.getBinding()).feesInfoIcon;
                function1.invoke(imageView);
                return;
            }
            case 2: {
                ImageView imageView = ((ItemBookingThankYouTaxesAndFeesBinding) adapterViewHolder.getBinding()).feesInfoIcon;
                function1.invoke(imageView);
                return;
            }
            default: {
                // Every type above 2 takes this branch, so the row must hold a
                // ShopLocationListItem.
                function1.invoke(((ShopLocationListItem) adapterViewHolder.getItem()).getId());
                return;
            }
        }
    }
}
