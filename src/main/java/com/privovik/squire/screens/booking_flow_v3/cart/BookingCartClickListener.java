/*
 * Turns a click in BookingCartBottomSheetFragment into one BookingCart message, chosen by the
 * variant fixed at construction, and dispatches it through the fragment.
 */
package com.privovik.squire.screens.booking_flow_v3.cart;

import android.os.SystemClock;
import android.view.View;

public final  class BookingCartClickListener
implements View.OnClickListener {
    // Selects which cart message a click sends.
    public final int variant;
    public final BookingCartBottomSheetFragment fragment;

    public BookingCartClickListener(BookingCartBottomSheetFragment bookingCartBottomSheetFragment, int n) {
        this.variant = n;
        this.fragment = bookingCartBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        // Mapping: 0 falls out of the switch to OnDeleteCart, 1 is OnSelectTimeClicked, 2 is
        // OnSelectNextAvailableTimeClicked, 3 is OnConfirmationClicked, and any other value, such
        // as 4, sends OnPaymentClicked.
        switch (this.variant) {
            default: {
                // Every message here is stamped with the click time (elapsedRealtime), as its default is.
                this.fragment.dispatch(new BookingCart.Msg.OnPaymentClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 3: {
                this.fragment.dispatch(new BookingCart.Msg.OnConfirmationClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 2: {
                this.fragment.dispatch(new BookingCart.Msg.OnSelectNextAvailableTimeClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 1: {
                this.fragment.dispatch(new BookingCart.Msg.OnSelectTimeClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 0: 
        }
        this.fragment.dispatch(new BookingCart.Msg.OnDeleteCart(SystemClock.elapsedRealtime()));
    }
}
