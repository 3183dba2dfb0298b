/*
 * Handles clicks on the barber Instagram info fragment by the int given at construction. Value 0
 * calls dismiss on the fragment instead of dispatching a message, and any other value dispatches
 * OnInstagramInfoClicked.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info;

import android.view.View;

public final class BookingChooseBarberInstagramInfoClickListener implements View.OnClickListener {
    // Chooses which action this listener performs.
    public final int switching_field;
    public final BookingChooseBarberInstagramInfoFragment fragment;

    public BookingChooseBarberInstagramInfoClickListener(BookingChooseBarberInstagramInfoFragment bookingChooseBarberInstagramInfoFragment, int i) {
        this.switching_field = i;
        this.fragment = bookingChooseBarberInstagramInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        BookingChooseBarberInstagramInfoFragment fragment = this.fragment;
        // Only 0 is matched explicitly, so any other value, including a negative one, takes the
        // default branch.
        switch (i) {
            case 0:
                fragment.dismiss();
                return;
            default:
                fragment.dispatch(BookingChooseBarberInstagramInfo.Msg.OnInstagramInfoClicked.INSTANCE);
                return;
        }
    }
}
