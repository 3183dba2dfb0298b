package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.privovik.squire.data.features.appointments.ToStringHelper;
import com.privovik.squire.databinding.ItemBookingLeftRightWithIconBinding;

import ws.k_2;

/**
 * Shared listener for the payment-method row: types 0 and 1 pass the bound item's payment method,
 * any other type passes the row's icon view.
 */
public final class PaymentMethodClickListener
implements View.OnClickListener {
    public final int type;
    public final k_2 onClick;
    public final xj.a_2 holder;

    public PaymentMethodClickListener(k_2 function1, xj.a_2 adapterViewHolder, int type) {
        this.type = type;
        this.onClick = function1;
        this.holder = adapterViewHolder;
    }

    @Override
    public final void onClick(View it) {
        int type = this.type;
        xj.a_2 adapterViewHolder = this.holder;
        k_2 function1 = this.onClick;
        switch (type) {
            case 0: {
                // requireItem reads the item currently bound to the holder at click time, so a
                // recycled row reports its new item, not the one seen at creation.
                function1.invoke(((BookingConfirmPaymentMethodListItem) ToStringHelper.requireItem(function1,
                        "$onClick", adapterViewHolder, "$this_adapterDelegateViewBinding")).paymentMethod);
                return;
            }
            case 1: {
                // Same as type 0; only the label given to requireItem differs.
                function1.invoke(((BookingConfirmPaymentMethodListItem) ToStringHelper.requireItem(function1,
                        "$it", adapterViewHolder, "$this_adapterDelegateViewBinding")).paymentMethod);
                return;
            }
            default: {
                // The holder binding must be an ItemBookingLeftRightWithIconBinding, otherwise the
                // cast throws; the icon is passed so the callback can anchor UI to it.
                ImageView imageView = ((ItemBookingLeftRightWithIconBinding) adapterViewHolder.u).icon;
                function1.invoke(imageView);
                return;
            }
        }
    }
}
