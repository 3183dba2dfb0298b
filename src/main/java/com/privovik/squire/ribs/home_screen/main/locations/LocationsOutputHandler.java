/*
 * Routes three streams of the locations screen through one RxJava consumer, and the integer given
 * at construction decides which stream an instance handles: 0 takes feature news, 1 takes view
 * events, and any other value takes permission-request results. Each branch casts the incoming
 * object to that stream's type, so an instance must be subscribed only to the matching stream or
 * the cast throws ClassCastException. News and events become interactor outputs or a router push,
 * while permission results drive the interactor's subscriptions relay and feature.
 */
package com.privovik.squire.ribs.home_screen.main.locations;

import com.badoo.ribs.routing.router.Router;

import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequest;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import com.privovik.common.logging.Logger;

public final class LocationsOutputHandler implements Consumer<Object> {
    /**
     * Selects the branch taken in accept and stays fixed for the life of the instance.
     */
    public final int switching_field;
    public final LocationsInteractor interactor;

    public LocationsOutputHandler(LocationsInteractor locationsInteractor, int i) {
        this.switching_field = i;
        this.interactor = locationsInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = this.switching_field;
        LocationsInteractor locationsInteractor = this.interactor;
        switch (i) {
            case 0:
                LocationsFeature.News news = (LocationsFeature.News) obj;
                int i2 = LocationsInteractor.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(locationsInteractor, "this$0");
                // A permission request is shown by pushing the permissions screen onto the
                // router's back stack; the router must already be set on the interactor, otherwise
                // Kotlin's uninitialized-property exception is thrown before any push.
                if (news instanceof LocationsFeature.News.RequestPermissions) {
                    Router locationsRouter = locationsInteractor.getRouter();
                    if (locationsRouter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                    locationsRouter.push(LocationsRouter.Configuration.Content.PermissionsRequest.INSTANCE);
                    return;
                } else if (news instanceof LocationsFeature.News.OpenSearch) {
                    locationsInteractor.output.accept(Locations.Output.SearchLocations.INSTANCE);
                    return;
                } else {
                    // News with no matching branch is only logged as a warning, never forwarded.
                    Logger.warn("LocationsFeature news: " + news, null);
                    return;
                }
            case 1:
                LocationsView.Event event = (LocationsView.Event) obj;
                int i3 = LocationsInteractor.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(locationsInteractor, "this$0");
                if (event instanceof LocationsView.Event.SelectShopForBooking) {
                    locationsInteractor.output.accept(new Locations.Output.SelectShopForBooking(((LocationsView.Event.SelectShopForBooking)event).getShop()));
                    return;
                } else if (event instanceof LocationsView.Event.LookUpAppointment) {
                    locationsInteractor.output.accept(Locations.Output.LookUpAppointment.INSTANCE);
                    return;
                } else if (event instanceof LocationsView.Event.ShowMoreLocations) {
                    locationsInteractor.output.accept(Locations.Output.ShowLocations.INSTANCE);
                    return;
                } else {
                    // Events not listed here are only logged as warnings by this consumer and
                    // reach no output.
                    Logger.warn("LocationsView event: " + event, null);
                    return;
                }
            default:
                PermissionsRequest.Output output = (PermissionsRequest.Output) obj;
                int i4 = LocationsInteractor.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(locationsInteractor, "this$0");
                // On a grant the permissions screen is first asked to close, and only then is the
                // feature asked to toggle the nearby filter.
                if (output instanceof PermissionsRequest.Output.PermissionGranted) {
                    locationsInteractor.subscriptions.accept(PermissionsRequest.Input.RequestClose.INSTANCE);
                    locationsInteractor.feature.accept(LocationsFeature.Wish.ToggleNearby.INSTANCE);
                    return;
                } else if (output instanceof PermissionsRequest.Output.Close) {
                    // On close the screen is popped from the back stack and the subscriptions
                    // relay is then reset to None; any other permission output is ignored.
                    Router locationsRouter2 = locationsInteractor.getRouter();
                    if (locationsRouter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                    locationsRouter2.popBackStack();
                    locationsInteractor.subscriptions.accept(PermissionsRequest.Input.None.INSTANCE);
                    return;
                } else {
                    return;
                }
        }
    }
}
