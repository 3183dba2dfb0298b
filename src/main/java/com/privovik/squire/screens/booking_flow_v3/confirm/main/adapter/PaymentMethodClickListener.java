/*
 * Routes clicks in a payment-method list row to a one-argument callback and passes either the
 * row's bound item or its icon view, depending on a type fixed at construction. The holder is read
 * at click time, so the argument is whatever the row is bound to then.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import android.widget.ImageView;

import com.privovik.squire.databinding.ItemBookingLeftRightWithIconBinding;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodClickListener
implements View.OnClickListener {
    public final int type;
    public final Function1 onClick;
    public final AdapterDelegateViewBindingViewHolder holder;

    public PaymentMethodClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterViewHolder, int type) {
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
                // Types 0 and 1 both pass the holder's current item cast to
                // BookingConfirmPaymentMethodListItem, and the cast throws if the row holds any
                // other item type.
                function1.invoke((BookingConfirmPaymentMethodListItem) adapterViewHolder.getItem());
                return;
            }
            case 1: {
                function1.invoke((BookingConfirmPaymentMethodListItem) adapterViewHolder.getItem());
                return;
            }
            default: {
                // Any other type passes the icon ImageView from the row's binding, which must be
                // an ItemBookingLeftRightWithIconBinding.
                ImageView imageView = ((ItemBookingLeftRightWithIconBinding) adapterViewHolder.getBinding()).icon;
                function1.invoke(imageView);
                return;
            }
        }
    }
}
