/*
 * Turns taps on the location details sheet into fragment actions. One listener class serves two
 * buttons, told apart by the integer kind given at construction. One button defers to a callback
 * the fragment holds; the other closes the sheet.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about;

import android.view.View;

public final class BookingAboutLocationClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is final, so each instance always performs the same
     * action.
     */
    public final int kind;
    public final BookingAboutLocationFragment fragment;

    public BookingAboutLocationClickListener(BookingAboutLocationFragment bookingAboutLocationFragment, int i) {
        this.kind = i;
        this.fragment = bookingAboutLocationFragment;
    }

    // Kind 0 runs the close callback, any other kind dismisses and sets the dismissed callback.
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BookingAboutLocationFragment bookingAboutLocationFragment = this.fragment;
        switch (i) {
            case 0:
                BookingAboutLocationFragment.Companion companion = BookingAboutLocationFragment.Companion;
                // onCloseClick is a fragment field holding a no-argument callback, so what closing
                // means is decided by whoever set that field.
                bookingAboutLocationFragment.onCloseClick.invoke();
                return;
            default:
                BookingAboutLocationFragment.Companion companion2 = BookingAboutLocationFragment.Companion;
                // The callback is built from the fragment before dismiss() is called.
                BookingAboutLocationFragment$onViewCreated$1$2$1 bookingAboutLocationFragment$onViewCreated$1$2$1 = new BookingAboutLocationFragment$onViewCreated$1$2$1(bookingAboutLocationFragment);
                bookingAboutLocationFragment.dismiss();
                // The assignment runs only after dismiss() is called, so the new onDismissed value
                // is visible only to code that reads the field after that point.
                bookingAboutLocationFragment.onDismissed = bookingAboutLocationFragment$onViewCreated$1$2$1;
                return;
        }
    }
}
