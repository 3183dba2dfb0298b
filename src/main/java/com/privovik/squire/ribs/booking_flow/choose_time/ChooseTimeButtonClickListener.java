/*
 * Forwards taps on the choose-time screen's buttons to its presenter as singleton ChooseTimeView
 * events. The event is selected by the mode given at construction.
 */
package com.privovik.squire.ribs.booking_flow.choose_time;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Mode 0 closes, mode 1 asks for the next available time, any other mode joins the waiting list. */
public final class ChooseTimeButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ChooseTimeViewImpl owner;

    public ChooseTimeButtonClickListener(ChooseTimeViewImpl chooseTimeViewImpl, int mode) {
        this.mode = mode;
        this.owner = chooseTimeViewImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mode is read on every click but never changes after construction. Any mode above 1
        // or below 0 joins the waiting list.
        switch (this.mode) {
            case 0: {
                ChooseTimeViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                // Each branch only sends an event, so closing or changing the time is left to
                // whatever consumes the presenter.
                impl.getPresenter().accept(ChooseTimeView.Event.Close.INSTANCE);
                return;
            }
            case 1: {
                ChooseTimeViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                impl.getPresenter().accept(ChooseTimeView.Event.NextAvailableTime.INSTANCE);
                return;
            }
            default: {
                ChooseTimeViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                impl.getPresenter().accept(ChooseTimeView.Event.PutOnWaitingList.INSTANCE);
                return;
            }
        }
    }
}
