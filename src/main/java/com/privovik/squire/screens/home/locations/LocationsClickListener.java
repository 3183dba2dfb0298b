/*
 * Turns clicks on two controls of the home locations screen into messages for
 * HomeLocationsFragment. Depending on type, it hands the fragment's dispatch either the
 * LookUpAppointment message or the ToggleFilterByNearby message. Both messages are shared INSTANCE
 * objects, so no message is allocated per click.
 */
package com.privovik.squire.screens.home.locations;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LocationsClickListener implements View.OnClickListener{

        @Override public final void onClick(View v) {
                // Only 0 selects the look-up branch. Values such as 1, -1 or any other number
                // toggle the nearby filter.
                switch (type) {
                        case 0: {
                                HomeLocationsFragment fragment = source;
                                HomeLocationsFragment.Companion companion = HomeLocationsFragment.Companion;
                                // Throws if the fragment passed to the constructor was null. The
                                // check repeats on every click, before dispatch is reached.
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                fragment.dispatch(HomeLocations.Msg.LookUpAppointment.INSTANCE);
                        }
                        break;
                        default: {
                                HomeLocationsFragment fragment = source;
                                HomeLocationsFragment.Companion companion = HomeLocationsFragment.Companion;
                                Intrinsics.checkNotNullParameter(fragment, "this$0");

                                fragment.dispatch(HomeLocations.Msg.ToggleFilterByNearby.INSTANCE);
                        }
                        break;
                }
        }

        public LocationsClickListener(HomeLocationsFragment source, int type) {
                this.type = type;
                this.source = source;
        }

        // 0: look up an appointment, otherwise: toggle the nearby filter
        public final int type;
        public final HomeLocationsFragment source;
}
