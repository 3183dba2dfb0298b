/*
 * Changes a view's visibility when run, using a mode fixed at construction. Mode 0 can only show
 * the view, and only when visible is true. Mode 1 and any other mode can only hide it, and only
 * when visible is false, so an instance never toggles both ways and otherwise leaves the view as
 * it is.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map;

import android.view.View;
import android.widget.FrameLayout;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlockFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityRunnable implements Runnable {
    /**
     * 0 selects show-only, 1 selects hide-only through the FrameLayout cast, and any other value
     * takes the same hide-only rule on the plain view.
     */
    public final int mode;
    public final boolean visible;
    public final View view;

    public ViewVisibilityRunnable(FrameLayout layout, int mode, boolean visible) {
        this.mode = mode;
        this.visible = visible;
        this.view = layout;
    }

    @Override
    public final void run() {
        FrameLayout layout;
        // 0: show when visible, otherwise: hide when not visible
        switch (this.mode) {
            case 0:
                // The constructor only accepts a FrameLayout, so this cast cannot fail.
                layout = (FrameLayout) this.view;
                BookingMapFragment.Companion companion = BookingMapFragment.Companion;
                Intrinsics.checkNotNullParameter(layout, "$this_apply");
                if (this.visible) {
                    // 0 is View.VISIBLE; a false flag leaves the current visibility untouched.
                    layout.setVisibility(0);
                }
                return;
            case 1:
                layout = (FrameLayout) this.view;
                BookingMapFragment.Companion companion1 = BookingMapFragment.Companion;
                Intrinsics.checkNotNullParameter(layout, "$this_apply");
                if (this.visible) {
                    return;
                }
                // 8 is View.GONE, which also removes the view from layout rather than only hiding
                // it.
                layout.setVisibility(8);
                return;
            default:
                final boolean visible = this.visible;
                View view = this.view;
                BookingChooseBarberUnlockFragment.Companion companion2 = BookingChooseBarberUnlockFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$this_startButtonAnimation");
                if (visible) {
                    return;
                }
                view.setVisibility(8);
        }
    }

}
