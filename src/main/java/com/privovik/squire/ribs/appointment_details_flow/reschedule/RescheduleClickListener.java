/*
 * Turns a click into a RescheduleView event for the view's presenter. One class serves two buttons
 * through an integer selector that is fixed when the listener is built.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule;

import android.view.View;

public final class RescheduleClickListener implements View.OnClickListener {

    // 0 triggers a reschedule, anything else closes the screen
    public final int type;
    public final RescheduleViewImpl view;

    public RescheduleClickListener(RescheduleViewImpl view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                this.view.presenter.accept(RescheduleView.Event.Reschedule.INSTANCE);
                return;
            // Every value other than 0, including negatives, lands here, so an unexpected selector
            // closes the screen.
            default:
                this.view.presenter.accept(RescheduleView.Event.Close.INSTANCE);
                return;
        }
    }
}
