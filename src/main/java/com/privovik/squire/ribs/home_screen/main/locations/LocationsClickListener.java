/*
 * Turns a click on the locations screen into a view event pushed onto the view's event relay; the
 * integer chosen at construction decides which event a listener instance sends.
 */
package com.privovik.squire.ribs.home_screen.main.locations;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LocationsClickListener implements View.OnClickListener {
    public final int switching_field;
    public final LocationsViewImpl view;

    public LocationsClickListener(LocationsViewImpl locationsViewImpl, int i) {
        this.switching_field = i;
        this.view = locationsViewImpl;
    }

    @Override
    public final void onClick(View view) {
        // Value 0 asks to look up an appointment; every other value toggles the nearby filter, so
        // listeners built with 1 or 5 behave alike.
        int i = this.switching_field;
        LocationsViewImpl locationsViewImpl = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(locationsViewImpl, "this$0");
                locationsViewImpl.eventRelay.accept(LocationsView.Event.LookUpAppointment.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(locationsViewImpl, "this$0");
                locationsViewImpl.eventRelay.accept(LocationsView.Event.ToggleFilterByNearby.INSTANCE);
                return;
        }
    }
}
