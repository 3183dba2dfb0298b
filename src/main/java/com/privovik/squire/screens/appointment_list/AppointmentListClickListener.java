/*
 * Routes a click on the appointment list screen by the int given at construction: 0 calls the view
 * model's onAddNewAppointmentClicked directly, and any other value dispatches OnBookNewAppointment
 * through the fragment.
 */
package com.privovik.squire.screens.appointment_list;

import android.view.View;

public final class AppointmentListClickListener implements View.OnClickListener {
    // Chooses which action this listener performs.
    public final int switching_field;
    public final AppointmentListFragment fragment;

    public AppointmentListClickListener(AppointmentListFragment appointmentListFragment, int i) {
        this.switching_field = i;
        this.fragment = appointmentListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        AppointmentListFragment fragment = this.fragment;
        AppointmentList.Msg message;
        switch (i) {
            case 0:
                // Returning here skips the dispatch at the end of onClick, so this branch bypasses
                // the fragment's message path.
                fragment.getViewModel().onAddNewAppointmentClicked();
                return;
            default:
                message = AppointmentList.Msg.OnBookNewAppointment.INSTANCE;
                break;
        }
        fragment.dispatch(message);
    }
}
