/*
 * Turns taps on the booking cart bottom sheet into cart messages. Each listener holds an action
 * code fixed at construction. onClick maps that code to one BookingCartV2.Msg, stamps it with
 * SystemClock.elapsedRealtime() and hands it to the fragment's dispatch.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2;

import android.os.SystemClock;
import android.view.View;

public final class BookingCartV2ClickListener implements View.OnClickListener {
    public final int action;
    public final BookingCartV2BottomSheetFragment fragment;

    public BookingCartV2ClickListener(BookingCartV2BottomSheetFragment bookingCartV2BottomSheetFragment, int n) {
        this.action = n;
        this.fragment = bookingCartV2BottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes map as follows: 0 deletes the cart, 1 expands, 2 minimizes, 3 chooses a time, 4
        // selects the next available time and 5 confirms. Any other value, such as 6 or -1, falls
        // to the payment message.
        switch (this.action) {
            default: {
                this.fragment.dispatch(new BookingCartV2.Msg.OnPaymentClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 5: {
                this.fragment.dispatch(new BookingCartV2.Msg.OnConfirmationClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 4: {
                this.fragment.dispatch(new BookingCartV2.Msg.OnSelectNextAvailableTimeClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 3: {
                this.fragment.dispatch(new BookingCartV2.Msg.OnChooseTimeClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 2: {
                this.fragment.dispatch(new BookingCartV2.Msg.OnMinimizeCartClicked(SystemClock.elapsedRealtime()));
                return;
            }
            case 1: {
                this.fragment.dispatch(new BookingCartV2.Msg.OnExpandCartClicked(SystemClock.elapsedRealtime()));
                return;
            }
            // Code 0 leaves the switch and reaches the delete-cart dispatch below.
            case 0: 
        }
        this.fragment.dispatch(new BookingCartV2.Msg.OnDeleteCart(SystemClock.elapsedRealtime()));
    }
}
