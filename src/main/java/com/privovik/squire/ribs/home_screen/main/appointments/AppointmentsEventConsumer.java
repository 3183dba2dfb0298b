/*
 * Handles two streams for the appointments interactor in one Consumer. View events are turned into
 * interactor output, and Boolean visibility flags are turned into a ViewVisible wish on the
 * feature. The action code picks the branch and fixes the expected item type, so each instance
 * must be subscribed to the matching stream or the cast fails on its first item.
 */
package com.privovik.squire.ribs.home_screen.main.appointments;

import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class AppointmentsEventConsumer implements Consumer<Object> {

    // 0 handles view events, anything else visibility changes
    public final int action;

    public final AppointmentsInteractor interactor;

    public AppointmentsEventConsumer(AppointmentsInteractor appointmentsInteractor, int action) {
        this.action = action;
        this.interactor = appointmentsInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        switch (this.action) {
            case 0:
                AppointmentsView.Event event = (AppointmentsView.Event) obj;
                int i10 = AppointmentsInteractor.DEFAULT_STATE;
                AppointmentsInteractor appointmentsInteractor = this.interactor;
                Intrinsics.checkNotNullParameter(appointmentsInteractor, "this$0");
                if (event instanceof AppointmentsView.Event.ViewAppointments) {
                    // The appointments carried by the event pass unchanged into the
                    // ViewAppointments output; any other view event is only logged.
                    appointmentsInteractor.output.accept(new Appointments.Output.ViewAppointments(((AppointmentsView.Event.ViewAppointments)event).getAppointments()));
                    return;
                }
                Timber.i("AppointmentsView event: " + event);
                return;
            default:
                Boolean bool = (Boolean) obj;
                int i11 = AppointmentsInteractor.DEFAULT_STATE;
                AppointmentsInteractor appointmentsInteractor2 = this.interactor;
                Intrinsics.checkNotNullParameter(appointmentsInteractor2, "this$0");
                // The flag is inverted before sending: true yields ViewVisible(false) and false
                // yields ViewVisible(true). A null Boolean would fail here on unboxing.
                appointmentsInteractor2.feature.accept(new AppointmentsFeature.Wish.ViewVisible(bool.booleanValue() ^ true));
                return;
        }
    }
}
