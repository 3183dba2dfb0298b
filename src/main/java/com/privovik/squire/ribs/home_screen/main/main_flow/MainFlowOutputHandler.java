/*
 * Connects the main flow screen to its children and its parent through one RxJava consumer whose
 * integer, fixed at construction, picks the stream it handles: 0 authorization state, 1
 * appointments output, 3 locations output, 5 main flow feature news, 6 view events, 7 main flow
 * inputs, 8 referrer results, and any other value, 2 and 4 included, errors. Each branch casts the
 * object to its stream's type, so a mismatched subscription throws ClassCastException. Results fan
 * out through the interactor: wishes go to its feature, inputs to the appointments and locations
 * relays, screen changes to its router, and everything meant for the parent to its output.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow;

import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.Node;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squire.data.GooglePlayReferrerResult;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.migration.Shop;
import com.privovik.squire.ribs.home_screen.main.appointments.Appointments;
import com.privovik.squire.ribs.home_screen.main.locations.Locations;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.utils.ExtensionsKt;
import com.privovik.squire.utils.RibsExtensionsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import com.badoo.mvicore.feature.Feature;

import com.privovik.common.logging.Logger;

public final class MainFlowOutputHandler implements Consumer<Object> {
    /**
     * Branch selector read on every accept; only the values handled in the switch have their own
     * branch, and all others share the error branch.
     */
    public final int switching_field;
    public final MainFlowInteractor interactor;

    public MainFlowOutputHandler(MainFlowInteractor mainFlowInteractor, int i) {
        this.switching_field = i;
        this.interactor = mainFlowInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = this.switching_field;
        MainFlowInteractor mainFlowInteractor = this.interactor;
        switch (i) {
            case 0:
                AuthorizationFeature.State state = (AuthorizationFeature.State) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                // The feature learns the new auth state before anything else, so it is updated
                // even when no child is notified below.
                mainFlowInteractor.getFeature().accept(new MainFlowFeature.Wish.SetAuthState(state.getState()));
                AuthorizationFeature.State.AuthState authState = state.getState();
                // The reservation code is taken only from the Kyc and SignedIn states; for
                // signed-out or any other state it stays null.
                String str = null;
                if (authState instanceof AuthorizationFeature.State.AuthState.Kyc) {
                    str = ((AuthorizationFeature.State.AuthState.Kyc)authState).getReservationCode();
                } else if (authState instanceof AuthorizationFeature.State.AuthState.SignedIn) {
                    str = ((AuthorizationFeature.State.AuthState.SignedIn)authState).getReservationCode();
                }
                // The router's node must already be attached; if it is not, Kotlin's
                // uninitialized-property exception is thrown and no child is notified.
                Node node = mainFlowInteractor.getRouter().node;
                if (node == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("node");
                    throw null;
                }
                Rib ribInterface = RibsExtensionsKt.contentOf(node);
                // The content currently shown decides which child hears about the change: the
                // locations child always reloads, while the appointments child gets the code only
                // when there is one, so a signed-out user on the appointments screen triggers
                // nothing here.
                if (ribInterface instanceof Locations) {
                    mainFlowInteractor.getLocationsRelay().accept(Locations.Input.LoadLocations.INSTANCE);
                    return;
                } else if ((ribInterface instanceof Appointments) && str != null) {
                    mainFlowInteractor.getAppointmentsRelay().accept(new Appointments.Input.ReservationCode(str));
                    return;
                } else {
                    return;
                }
            case 1:
                Appointments.Output output = (Appointments.Output) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                // Load success and failure of the appointments list are only logged; neither
                // reaches the parent.
                if (output instanceof Appointments.Output.Loaded) {
                    Logger.debug("Appointments loaded", null);
                    return;
                } else if (output instanceof Appointments.Output.LoadFailed) {
                    Logger.warn("Appointments loading failed", null);
                    return;
                } else if (output instanceof Appointments.Output.OpenAppointment) {
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.OpenAppointment(((Appointments.Output.OpenAppointment)output).getAppointment()));
                    return;
                } else if (output instanceof Appointments.Output.BookAppointment) {
                    Shop shop = ((Appointments.Output.BookAppointment)output).getShop();
                    if (shop == null) {
                        // A null shop means no preselected location, so the user picks a location
                        // first, without opening the location search (the Kotlin default, passed
                        // explicitly here).
                        mainFlowInteractor.getOutput().accept(new MainFlow.Output.BookAfterChoosingLocation(false));
                        return;
                    } else {
                        // With a shop, booking starts directly at that shop.
                        mainFlowInteractor.getOutput().accept(new MainFlow.Output.BookAtSpecificDeprecatedShop(shop));
                        return;
                    }
                } else if (output instanceof Appointments.Output.BookAgain) {
                    // Book again forwards only the id and shop id of the appointment, not the
                    // appointment itself.
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.BookAgain(((Appointments.Output.BookAgain)output).getAppointment().getId(), ((Appointments.Output.BookAgain)output).getAppointment().getShopId()));
                    return;
                } else if (output instanceof Appointments.Output.ViewAppointments) {
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.ViewAppointmentList(((Appointments.Output.ViewAppointments)output).getAppointments()));
                    return;
                } else if (output instanceof Appointments.Output.Refresh) {
                    // A refresh request is not handled here directly; it is sent to the
                    // interactor's input action as a main flow Refresh input.
                    mainFlowInteractor.getInputAction().accept(MainFlow.Input.Refresh.INSTANCE);
                    return;
                } else {
                    return;
                }
            case 3:
                Locations.Output output2 = (Locations.Output) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                // A shop chosen on the locations list is forwarded as booking at that specific
                // shop, the same output that an appointments BookAppointment with a shop produces.
                if (output2 instanceof Locations.Output.SelectShopForBooking) {
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.BookAtSpecificDeprecatedShop(((Locations.Output.SelectShopForBooking)output2).getShop()));
                    return;
                } else if (output2 instanceof Locations.Output.LoadedLocations) {
                    mainFlowInteractor.getOutput().accept(MainFlow.Output.LoadedLocations.INSTANCE);
                    return;
                } else if (output2 instanceof Locations.Output.LoadedLogoPosition) {
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.LoadedLogoPosition(((Locations.Output.LoadedLogoPosition)output2).getFirstItemLogoPosition()));
                    return;
                } else if (output2 instanceof Locations.Output.LoadFailed) {
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.LoadFailed(((Locations.Output.LoadFailed)output2).getThrowable()));
                    return;
                } else if (output2 instanceof Locations.Output.LookUpAppointment) {
                    mainFlowInteractor.getOutput().accept(MainFlow.Output.LookUpAppointment.INSTANCE);
                    return;
                } else if (output2 instanceof Locations.Output.ShowLocations) {
                    // ShowLocations and SearchLocations both become BookAfterChoosingLocation and
                    // differ only in its flag: false for ShowLocations, true for SearchLocations.
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.BookAfterChoosingLocation(false));
                    return;
                } else if (output2 instanceof Locations.Output.SearchLocations) {
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.BookAfterChoosingLocation(true));
                    return;
                } else {
                    return;
                }
            case 5:
                MainFlowFeature.News news = (MainFlowFeature.News) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                // A load failure reported by the feature is passed up with its throwable, the same
                // output that a locations load failure gives.
                if (news instanceof MainFlowFeature.News.LoadFailed) {
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.LoadFailed(((MainFlowFeature.News.LoadFailed)news).getThrowable()));
                    return;
                } else if (news instanceof MainFlowFeature.News.DeeplinkAuthError) {
                    // The error message is shown before the parent is told that the deep link
                    // failed.
                    mainFlowInteractor.getErrorShower().showError(R.string.error_deeplink_auth);
                    mainFlowInteractor.getOutput().accept(MainFlow.Output.DeepLinkLoadFailed.INSTANCE);
                    return;
                } else if (news instanceof MainFlowFeature.News.ReservationLoaded) {
                    MainFlowFeature.News.ReservationLoaded reservationLoaded = (MainFlowFeature.News.ReservationLoaded) news;
                    // With a primary appointment, the appointments child receives the whole
                    // reservation before the router swaps to it, and the parent is told loading
                    // finished; without one, the router shows locations and no Loaded output is
                    // sent.
                    Appointment primaryAppointment = reservationLoaded.data.getPrimaryAppointment();
                    if (primaryAppointment != null) {
                        mainFlowInteractor.getAppointmentsRelay().accept(new Appointments.Input.Reservation(reservationLoaded.data));
                        mainFlowInteractor.getRouter().replace(MainFlowRouter.Configuration.Content.Appointments.INSTANCE);
                        mainFlowInteractor.getOutput().accept(MainFlow.Output.Loaded.INSTANCE);
                    } else {
                        mainFlowInteractor.getRouter().replace(MainFlowRouter.Configuration.Content.Locations.INSTANCE);
                    }
                    String str2 = reservationLoaded.openAppointmentWithCode;
                    // The appointment to open is the one whose confirmation code matches the requested one
                    Appointment appointment = null;
                    if (str2 != null) {
                        // The search stops at the first appointment whose confirmation code equals
                        // the requested one, so codes A, B, B with B requested pick the second
                        // appointment; without a requested code, or with no match, appointment
                        // stays null.
                        Iterator<Appointment> iterator = reservationLoaded.data.getAllAppointments().iterator();
                        while (iterator.hasNext()) {
                            Appointment next = iterator.next();
                            if (Intrinsics.areEqual(next.getConfirmationCode(), str2)) {
                                appointment = next;
                                break;
                            }
                        }
                    }
                    Feature featureStore = mainFlowInteractor.getAuthFeature();
                    // Only a signed-out user is moved into Kyc, using the appointment matched by
                    // the requested code when found and the primary appointment otherwise; nothing
                    // happens if the chosen appointment is null or has no customer.
                    if (((AuthorizationFeature.State) featureStore.getState()).getState() instanceof AuthorizationFeature.State.AuthState.SignedOut) {
                        if (appointment != null) {
                            primaryAppointment = appointment;
                        }
                        // For example, a signed-out user arriving with code B whose matched
                        // appointment lacks a customer gets no Kyc wish even if the primary
                        // appointment has one, because the matched appointment replaces the
                        // primary before this check.
                        if ((primaryAppointment != null ? primaryAppointment.getCustomer() : null) != null) {
                            String confirmationCode = primaryAppointment.getConfirmationCode();
                            // A null confirmation code on an appointment that has a customer makes
                            // this check throw, so no Kyc wish is sent.
                            Intrinsics.checkNotNull(confirmationCode);
                            Customer customer = primaryAppointment.getCustomer();
                            Intrinsics.checkNotNull(customer);
                            featureStore.accept(new AuthorizationFeature.Wish.Kyc(confirmationCode, customer, reservationLoaded.data.getProfileState()));
                        }
                    }
                    // The requested appointment is opened last, after routing and any Kyc wish;
                    // when no code matched, nothing is opened.
                    if (appointment != null) {
                        mainFlowInteractor.getOutput().accept(new MainFlow.Output.OpenAppointment(appointment));
                        return;
                    }
                    return;
                } else if (news instanceof MainFlowFeature.News.ResetPosition) {
                    // A position reset is only logged; any other news is ignored.
                    Logger.warn("MainFlowFeature position reset", null);
                    return;
                } else {
                    return;
                }
            case 6:
                MainFlowView.Event event = (MainFlowView.Event) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                if (event instanceof MainFlowView.Event.PressedSignUp) {
                    // When the current auth state is Kyc the parent is asked to authorize; for
                    // every other state, signed-in included, sign-up is requested.
                    AuthorizationFeature.State.AuthState authState2 = ((AuthorizationFeature.State) mainFlowInteractor.getAuthFeature().getState()).getState();
                    if ((authState2 instanceof AuthorizationFeature.State.AuthState.Kyc
                            ? (AuthorizationFeature.State.AuthState.Kyc) authState2 : null) == null) {
                        mainFlowInteractor.getOutput().accept(MainFlow.Output.SignUp.INSTANCE);
                        return;
                    } else {
                        mainFlowInteractor.getOutput().accept(MainFlow.Output.Authorize.INSTANCE);
                        return;
                    }
                } else if (event instanceof MainFlowView.Event.PressedAppointment) {
                    mainFlowInteractor.getOutput().accept(MainFlow.Output.OpenAppointmentList.INSTANCE);
                    return;
                } else if (event instanceof MainFlowView.Event.PressedCards) {
                    mainFlowInteractor.getOutput().accept(MainFlow.Output.OpenCards.INSTANCE);
                    return;
                } else if (event instanceof MainFlowView.Event.PressedSignOut) {
                    // Signing out also tells the locations child to reset its loaded logo
                    // position, after the parent has been told.
                    mainFlowInteractor.getOutput().accept(MainFlow.Output.SignedOut.INSTANCE);
                    mainFlowInteractor.getLocationsRelay().accept(Locations.Input.ResetLoadedLogoPosition.INSTANCE);
                    return;
                } else if (event instanceof MainFlowView.Event.PressedViewProfile) {
                    mainFlowInteractor.getOutput().accept(MainFlow.Output.ViewProfile.INSTANCE);
                    return;
                } else if (event instanceof MainFlowView.Event.OpenWebView) {
                    // The web view request keeps the title and URL taken from the view event.
                    mainFlowInteractor.getOutput().accept(new MainFlow.Output.OpenWebView(((MainFlowView.Event.OpenWebView)event).getTitle(), ((MainFlowView.Event.OpenWebView)event).getUrl()));
                    return;
                } else if (event instanceof MainFlowView.Event.PressedSupport) {
                    // The support email gets the current customer's id, or "0" when there is no
                    // current customer or that customer has no id.
                    Customer value = (Customer) mainFlowInteractor.getCurrentCustomerRepository().getCurrentCustomer().getValue();
                    String id = value != null ? value.getId() : null;
                    if (id == null) {
                        id = "0";
                    }
                    ExtensionsKt.createSupportEmail(mainFlowInteractor.getEmailCreator(), id);
                    return;
                } else {
                    return;
                }
            case 7:
                MainFlow.Input input = (MainFlow.Input) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                // No reservation code and Refresh both re-run the interactor's auth-state
                // handling; Refresh also scrolls to the top afterwards.
                if (input instanceof MainFlow.Input.NoReservationCode) {
                    mainFlowInteractor.handleAuthState();
                    return;
                } else if (input instanceof MainFlow.Input.ReservationCode) {
                    // A code from a deep link opens the reservation, while any other code only
                    // loads it; both go to the feature.
                    if (((MainFlow.Input.ReservationCode)input).getFromDeeplink()) {
                        mainFlowInteractor.getFeature().accept(new MainFlowFeature.Wish.OpenReservation(((MainFlow.Input.ReservationCode)input).getCode()));
                        return;
                    } else {
                        mainFlowInteractor.getFeature().accept(new MainFlowFeature.Wish.LoadReservation(((MainFlow.Input.ReservationCode)input).getCode()));
                        return;
                    }
                } else if (input instanceof MainFlow.Input.AppointmentBookedOnFs3) {
                    // An appointment booked on Fs3 makes the feature load the reservation for that
                    // appointment.
                    mainFlowInteractor.getFeature().accept(new MainFlowFeature.Wish.LoadReservationForNewFs3Appointment(((MainFlow.Input.AppointmentBookedOnFs3)input).getAppointment()));
                    return;
                } else if (input instanceof MainFlow.Input.AppointmentIdFromDeepLink) {
                    mainFlowInteractor.getFeature().accept(new MainFlowFeature.Wish.OpenAppointmentFromDeeplink(((MainFlow.Input.AppointmentIdFromDeepLink)input).getAppointmentId()));
                    return;
                } else if (input instanceof MainFlow.Input.ReservationLoaded) {
                    mainFlowInteractor.getAppointmentsRelay().accept(new Appointments.Input.Reservation(((MainFlow.Input.ReservationLoaded)input).getData()));
                    // The reservation goes to the appointments child first; the router then
                    // switches to appointments only if that child is not already the content, so a
                    // repeated input does not replace the screen again.
                    Node ribNode = mainFlowInteractor.getRouter().node;
                    if (ribNode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("node");
                        throw null;
                    }
                    if (!(RibsExtensionsKt.contentOf(ribNode) instanceof Appointments)) {
                        mainFlowInteractor.getRouter().replace(MainFlowRouter.Configuration.Content.Appointments.INSTANCE);
                        return;
                    }
                    return;
                } else if (input instanceof MainFlow.Input.ScrollToTop) {
                    // Scroll-to-top and booking-completed inputs become the feature wishes of the
                    // same name.
                    mainFlowInteractor.getFeature().accept(MainFlowFeature.Wish.ScrollToTop.INSTANCE);
                    return;
                } else if (input instanceof MainFlow.Input.BookingFlowCompleted) {
                    mainFlowInteractor.getFeature().accept(MainFlowFeature.Wish.BookingFlowCompleted.INSTANCE);
                    return;
                } else if (input instanceof MainFlow.Input.Refresh) {
                    mainFlowInteractor.handleAuthState();
                    mainFlowInteractor.getFeature().accept(MainFlowFeature.Wish.ScrollToTop.INSTANCE);
                    return;
                } else if (input instanceof MainFlow.Input.SetLocationFilter) {
                    // Filter changes go straight to the locations child, carrying the filter and,
                    // for LocationsFilteredChanged, the filtered locations as well.
                    mainFlowInteractor.getLocationsRelay().accept(new Locations.Input.SetLocationFilter(((MainFlow.Input.SetLocationFilter)input).getLocationFilter()));
                    return;
                } else if (input instanceof MainFlow.Input.LocationsFilteredChanged) {
                    mainFlowInteractor.getLocationsRelay().accept(new Locations.Input.LocationsFilteredChanged(((MainFlow.Input.LocationsFilteredChanged)input).getLocationFilter(), ((MainFlow.Input.LocationsFilteredChanged)input).getLocations()));
                    return;
                } else if (input instanceof MainFlow.Input.ViewVisible) {
                    // Visibility of the main flow view is forwarded unchanged to the appointments
                    // child.
                    mainFlowInteractor.getAppointmentsRelay().accept(new Appointments.Input.ViewVisible(((MainFlow.Input.ViewVisible)input).getVisible()));
                    return;
                } else {
                    return;
                }
            case 8:
                GooglePlayReferrerResult googlePlayReferrerResult = (GooglePlayReferrerResult) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                // A referrer lookup that fails or finds no referrer falls back to the locations
                // screen, logging the failure first; a referrer carrying an appointment id opens
                // that appointment the same way a deep link does.
                if (googlePlayReferrerResult instanceof GooglePlayReferrerResult.Error) {
                    Logger.error(((GooglePlayReferrerResult.Error)googlePlayReferrerResult).getError());
                    mainFlowInteractor.showLocations();
                    return;
                } else if (Intrinsics.areEqual(googlePlayReferrerResult, GooglePlayReferrerResult.NoReferrer.INSTANCE)) {
                    mainFlowInteractor.showLocations();
                    return;
                } else if (googlePlayReferrerResult instanceof GooglePlayReferrerResult.WithReferrer) {
                    mainFlowInteractor.getFeature().accept(new MainFlowFeature.Wish.OpenAppointmentFromDeeplink(((GooglePlayReferrerResult.WithReferrer)googlePlayReferrerResult).getAppointmentId()));
                    return;
                } else {
                    return;
                }
            default:
                // Every other selector value, 2 and 4 included, treats the object as an error: it
                // is logged, then the locations screen is shown.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                Logger.error(th);
                mainFlowInteractor.showLocations();
                return;
        }
    }
}
