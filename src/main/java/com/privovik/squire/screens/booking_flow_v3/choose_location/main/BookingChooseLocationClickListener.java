/*
 * Turns taps on the location picker into actions. One listener class serves several views, told
 * apart by the integer kind given at construction. The untyped target holds either a plain
 * callback or the fragment itself. Which one it must be depends on the kind.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main;

import android.view.View;

import com.privovik.common.presentation.fragments.EffektFragment;

import kotlin.jvm.functions.Function0;

public final class BookingChooseLocationClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a Function0 for kinds 0 to 2 and the picker fragment for any other kind; a wrong
     * pairing compiles and only throws ClassCastException on the first tap.
     */
    public final Object target;

    public BookingChooseLocationClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Kinds 0 to 2 run the stored callback (nearby, search, root); any other kind closes the search.
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return;
            case 1:
                ((Function0) obj).invoke();
                return;
            case 2:
                ((Function0) obj).invoke();
                return;
            default:
                // The fragment is held as EffektFragment because dispatch is called through that
                // type.
                EffektFragment fragment = (BookingChooseLocationFragment) obj;
                BookingChooseLocationFragment.Companion companion = BookingChooseLocationFragment.Companion;
                fragment.dispatch(BookingChooseLocation.Msg.OnSearchClosed.INSTANCE);
                return;
        }
    }
}
