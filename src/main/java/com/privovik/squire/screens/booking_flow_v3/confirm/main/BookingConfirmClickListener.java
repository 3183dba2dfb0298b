/*
 * One listener class serves two controls of the booking confirm fragment and picks the action by
 * the type fixed at construction.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main;

import android.view.View;

public final class BookingConfirmClickListener
implements View.OnClickListener {
    public final int type;
    public final BookingConfirmFragment fragment;

    public BookingConfirmClickListener(BookingConfirmFragment bookingConfirmFragment, int type) {
        this.type = type;
        this.fragment = bookingConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BookingConfirmFragment bookingConfirmFragment = this.fragment;
        // Type 0 confirms the booking, and every other value, not just 1, runs the fragment's
        // back-button callback, which is fetched at click time rather than cached.
        switch (type) {
            case 0: {
                bookingConfirmFragment.onConfirmClick();
                return;
            }
            default: {
                bookingConfirmFragment.provideBackButtonCallback().invoke();
                return;
            }
        }
    }
}
