/*
 * Turns taps on the barber unlock screen into fragment actions. One listener class serves two
 * buttons, told apart by the integer kind given at construction. The fragment owns the result: a
 * message goes through its dispatch, or the fragment closes itself.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock;

import android.view.View;

public final class BookingChooseBarberUnlockClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is final, so each instance always performs the same
     * action.
     */
    public final int kind;
    public final BookingChooseBarberUnlockFragment fragment;

    public BookingChooseBarberUnlockClickListener(BookingChooseBarberUnlockFragment bookingChooseBarberUnlockFragment, int i) {
        this.kind = i;
        this.fragment = bookingChooseBarberUnlockFragment;
    }

    // Kind 0 sends OnValidate, any other kind dismisses the fragment.
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BookingChooseBarberUnlockFragment bookingChooseBarberUnlockFragment = this.fragment;
        switch (i) {
            case 0:
                BookingChooseBarberUnlockFragment.Companion companion = BookingChooseBarberUnlockFragment.Companion;
                // OnValidate is a single shared instance, so every validate tap dispatches the
                // same message object.
                bookingChooseBarberUnlockFragment.dispatch(BookingChooseBarberUnlock.Msg.OnValidate.INSTANCE);
                return;
            default:
                BookingChooseBarberUnlockFragment.Companion companion2 = BookingChooseBarberUnlockFragment.Companion;
                bookingChooseBarberUnlockFragment.dismiss();
                return;
        }
    }
}
