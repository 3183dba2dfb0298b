/*
 * Routes outputs from child screens, feature news, app-start inputs and one network fetch into the
 * root interactor's router, features and relays. One class serves many subscriptions. Each
 * instance is built with an interactor and an integer, and accept switches on that integer and
 * then narrows the incoming object by instanceof checks. Most branches push or pop router
 * configurations, send wishes to the authorization or root feature, or feed inputs to the main
 * flow relays. Case 4 starts an appointment fetch whose success and error go to new instances with
 * indices 16 and 17, and some steps are delayed by posting to a Handler on the calling thread.
 */
package com.privovik.squire.ribs.root;

import android.os.Handler;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.privovik.common.PhoneKt;
import com.privovik.resources.Text;
import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.features.search.storage.location.LocationFilter;
import com.privovik.squire.data.features.shops.Shop;
import com.privovik.squire.data.features.shops.ShopsMapperKt;
import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetails;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsArgs;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlow;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.Signup;
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsList;
import com.privovik.squire.ribs.home_screen.cards.Cards;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlow;
import com.privovik.squire.ribs.profile_flow.profile.Profile;
import com.privovik.squire.ribs.root.feature.RootFeature;
import com.privovik.squire.ribs.utility.web_viewer.WebViewer;
import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams;
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction;
import com.privovik.squire.screens.appointment_list.AppointmentList;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs;
import com.privovik.squire.screens.home.main_flow.HomeMainFlow;
import com.privovik.squire.screens.splash.SplashInput;
import com.privovik.squire.utils.RibsExtensionsKt;

import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;


import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Consumer;

import com.badoo.mvicore.feature.Feature;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Consumes the streams wired up by {@link RootInteractor}; {@code caseIndex} selects which stream
 * this instance handles.
 */
public final class RootConsumer implements Consumer<Object> {
    /**
     * Selects the branch of accept. Values 0 to 16 have their own cases. Any other value,
     * including the 17 used for fetch errors, reaches the default branch, which treats the input
     * as a Throwable. The value is set once in the constructor.
     */
    public final int caseIndex;
    /**
     * Interactor whose router, features, relays, emitters and callbacks every branch reads or
     * drives. It is held for the whole life of this consumer.
     */
    public final RootInteractor interactor;

    /**
     * Each case checks p1 against the output types it knows, and an input of any other type passes
     * through with no effect. Cases 15, 16 and default cast p1 without checking it, so a value of
     * the wrong type there throws ClassCastException out of accept.
     */
    @Override
    public final void accept(Object p1) throws Exception {
        int caseIndex = this.caseIndex;
        RootInteractor rootInteractor = this.interactor;
        switch (caseIndex) {
            // Case 0 reacts only to the splash-removed news from the root feature, and tells the
            // main flow that its view is now visible by passing true.
            case 0:
                MainFlow.Input input;
                if ((p1 instanceof RootFeature.News.SplashScreenRemoved)) {
                    input = new MainFlow.Input.ViewVisible(true);
                    rootInteractor.getMainFlowRelay().accept(input);
                    break;
                }
                break;
            case 1:
                // The order of steps is fixed: the auth feature first receives the token and
                // customer, then the main flow scrolls to top, then the router pops the sign-in
                // screen. A pending sign-in action is replayed only after these steps.
                if ((p1 instanceof SignInFlow.Output.DidSignIn)) {
                    AuthorizationFeature.Wish.SignedIn signedIn = new AuthorizationFeature.Wish.SignedIn(((SignInFlow.Output.DidSignIn) p1).getToken(), ((SignInFlow.Output.DidSignIn) p1).getCustomer());
                    rootInteractor.getAuthFeature().accept(signedIn);
                    rootInteractor.getMainFlowRelay().accept(MainFlow.Input.ScrollToTop.INSTANCE);
                    rootInteractor.getRouter().popBackStack();
                    // A non-null action runs 500 ms later and is then cleared, so it runs once.
                    // The no-argument Handler binds to the calling thread's Looper, so this branch
                    // needs a thread that has one, such as the main thread. A null action leaves
                    // nothing scheduled.
                    Function0 action = rootInteractor.getSignInAction();
                    if (action != null) {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> { action.invoke(); rootInteractor.setSignInAction(null); }, 500L);
                        break;
                    }
                } else if ((p1 instanceof SignInFlow.Output.Close)) {
                    rootInteractor.getRouter().popBackStack();
                    rootInteractor.setSignInAction(null);
                } else if ((p1 instanceof SignInFlow.Output.CloseRibsFlow)) {
                    RibsExtensionsKt.closeRibsFlow(rootInteractor.getRouter());
                } else if ((p1 instanceof SignInFlow.Output.SignOutLocally)) {
                    Timber.i("SignInFlow output: SignOutLocally");
                }
                break;
            case 2:
                // Case 2 handles the cards screen, which is pushed with push in cases 8 and 9, so
                // its close pops the back stack.
                if ((p1 instanceof Cards.Output.Close)) {
                    rootInteractor.getRouter().popBackStack();
                    break;
                }
                break;
            case 3:
                // Case 3 handles the profile, which cases 8 and 9 open with pushOverlay, so its
                // close uses popOverlay rather than popBackStack.
                if ((p1 instanceof Profile.Output.Close)) {
                    rootInteractor.getRouter().popOverlay();
                    break;
                }
                break;
            case 4:
                // Case 4 handles signup outputs. Close pops the back stack, and CloseRibsFlow
                // hands the router to closeRibsFlow, as in case 1.
                if ((p1 instanceof Signup.Output.Close)) {
                    rootInteractor.getRouter().popBackStack();
                } else if ((p1 instanceof Signup.Output.Success)) {
                    // After signup, appointments are fetched with a null argument on the io
                    // scheduler and delivered on the Android main thread. Success goes to a new
                    // consumer with index 16 and failure to one with index 17, which lands in the
                    // default branch.
                    Single source = rootInteractor.getAppointmentRepository().fetch(null).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    source.observeOn(mainThread).subscribe(new RootConsumer(rootInteractor, 16), new RootConsumer(rootInteractor, 17));
                } else if ((p1 instanceof Signup.Output.CloseRibsFlow)) {
                    RibsExtensionsKt.closeRibsFlow(rootInteractor.getRouter());
                } else if ((p1 instanceof Signup.Output.SignOutLocally)) {
                    // Unlike the sign-in flow in case 1, a local sign-out from signup is forwarded
                    // to the auth feature as SignedOutLocally.
                    rootInteractor.getAuthFeature().accept(AuthorizationFeature.Wish.SignedOutLocally.INSTANCE);
                }
                break;
            case 5:
                // For a booked appointment, its confirmation code is stored in the auth feature
                // before the main flow receives the appointment itself.
                if ((p1 instanceof BookingFlow.Output.AppointmentBooked)) {
                    Feature featureStore = rootInteractor.getAuthFeature();
                    AuthorizationFeature.Wish.UpdateReservationCode updateReservationCode = new AuthorizationFeature.Wish.UpdateReservationCode(((BookingFlow.Output.AppointmentBooked)p1).getAppointment().getConfirmationCode());
                    featureStore.accept(updateReservationCode);
                    rootInteractor.getMainFlowRelay().accept(new MainFlow.Input.AppointmentBookedOnFs3(((BookingFlow.Output.AppointmentBooked)p1).getAppointment()));
                } else {
                    // A waiting-list addition takes no action here. Every other booking output is
                    // matched in the nested chain below.
                    if (!(p1 instanceof BookingFlow.Output.AppointmentAddedToWaitingList)) {
                        if ((p1 instanceof BookingFlow.Output.BookingFlowCancelled)) {
                            // Cancelling clears the booking-visibility flag in the root feature
                            // and then exits the Cicerone router. The same pair of steps closes
                            // the booking flow after completion and in case 11.
                            rootInteractor.getFeature().accept(new RootFeature.Wish.Fs3BookingFlowVisibilityChanged(false));
                            rootInteractor.getCiceroneRouter().exit();
                        } else if ((p1 instanceof BookingFlow.Output.LocationsFilteredChanged)) {
                            // Each Shop is mapped to the migration model, in order, before the
                            // filter and list reach the main flow.
                            LocationFilter locationFilter = ((BookingFlow.Output.LocationsFilteredChanged)p1).getLocationFilter();
                            Iterable data = (Iterable) ((BookingFlow.Output.LocationsFilteredChanged)p1).getLocations();
                            // collectionSizeOrDefault returns the size when data is a Collection
                            // and 10 otherwise, and the value only sets the initial capacity. For
                            // example, a list of 3 shops gives capacity 3, and the loop fills it
                            // with 3 mapped shops.
                            ArrayList returnList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                            for (Shop shop : (Iterable<Shop>) data) {
                                returnList.add(ShopsMapperKt.toMigrationShop(shop));
                            }
                            rootInteractor.getMainFlowRelay().accept(new MainFlow.Input.LocationsFilteredChanged(locationFilter, returnList));
                        } else if ((p1 instanceof BookingFlow.Output.BookingFlowCompletedAndClosed)) {
                            // The main flow hears of completion before the visibility flag is
                            // cleared and the Cicerone router exits.
                            rootInteractor.getMainFlowRelay().accept(MainFlow.Input.BookingFlowCompleted.INSTANCE);
                            rootInteractor.getFeature().accept(new RootFeature.Wish.Fs3BookingFlowVisibilityChanged(false));
                            rootInteractor.getCiceroneRouter().exit();
                        } else if ((p1 instanceof BookingFlow.Output.BookingFlowCompletedAndClosedAndSignIn)) {
                            // The customer id and phone come from the current auth state only when
                            // that state is Kyc with a non-null user. In any other state, or Kyc
                            // without a user, both values reach onBookingFlowCompleted as null.
                            AuthorizationFeature.State.AuthState authState = ((AuthorizationFeature.State) rootInteractor.getAuthFeature().getState()).getState();
                            AuthorizationFeature.State.AuthState.Kyc kyc = null;
                            if ((authState instanceof AuthorizationFeature.State.AuthState.Kyc)) {
                                kyc = (AuthorizationFeature.State.AuthState.Kyc) authState;
                            }
                            String id = null;
                            String phone = null;
                            if (kyc != null) {
                                Customer customer = kyc.getUser();
                                if (customer != null) {
                                    id = customer.getId();
                                    phone = customer.getPhone();
                                }
                            }
                            rootInteractor.onBookingFlowCompleted(id, phone);
                        } else if ((p1 instanceof BookingFlow.Output.BookingFlowCompletedAndClosedAndSignInWithWaitList)) {
                            // Here the id and phone come from the waiting-list appointment's
                            // customer, not from auth state. The phone is a PhoneNumber formatted
                            // by formatPhone. A customer with no phone gives the id and a null
                            // phone, and a missing customer gives nulls for both.
                            com.privovik.squire.data.features.customers.Customer customer = ((BookingFlow.Output.BookingFlowCompletedAndClosedAndSignInWithWaitList)p1).getAppointment().getCustomer();
                            String id = null;
                            String phone = null;
                            if (customer != null) {
                                id = customer.getId();
                            }
                            if (customer != null) {
                                Phonenumber.PhoneNumber phoneNumber = customer.getPhone();
                                if (phoneNumber != null) {
                                    phone = PhoneKt.formatPhone(phoneNumber);
                                }
                            }
                            rootInteractor.onBookingFlowCompleted(id, phone);
                        } else {
                            if ((p1 instanceof BookingFlow.Output.AppointmentBookedButErrorWhileRetrievingInfo)) {
                                // When booking succeeded but its details could not be read back,
                                // the main flow is told to refresh instead of being sent the
                                // appointment.
                                rootInteractor.getMainFlowRelay().accept(MainFlow.Input.Refresh.INSTANCE);
                            } else if ((p1 instanceof BookingFlow.Output.BookingFlowWasShown)) {
                                // Setting the flag to true records that booking is on screen. Case
                                // 11 reads this flag before it handles a reservation-code deep
                                // link.
                                rootInteractor.getFeature().accept(new RootFeature.Wish.Fs3BookingFlowVisibilityChanged(true));
                            }
                        }
                    }
                }
                break;
            case 6:
                if ((p1 instanceof AppointmentList.Output.OnBookNewAppointment)) {
                    // Case 6 opens a new booking from the appointment list with no location
                    // preselected, passing false.
                    rootInteractor.openBooking(new BookingFlowArgs.NoLocationSelected(false));
                }
                break;
            case 7:
                // Case 7 handles the appointment lookup screen. Close pops it, and
                // AppointmentFound loads the result into auth and the main flow.
                if ((p1 instanceof AppointmentLookup.Output.Close)) {
                    rootInteractor.getRouter().popBackStack();
                } else {
                    if ((p1 instanceof AppointmentLookup.Output.AppointmentFound)) {
                        // The booked appointment is preferred, and the waiting-list entry is used
                        // only when there is none. When both are null the event is logged and
                        // nothing else happens, so the lookup screen stays open.
                        Appointment appointment = ((AppointmentLookup.Output.AppointmentFound)p1).getAppointment().getAppointment();
                        if (appointment == null) {
                            appointment = ((AppointmentLookup.Output.AppointmentFound)p1).getAppointment().getWaitingList();
                        }
                        if (appointment == null) {
                            Timber.e("Null appointment after lookup: %s", p1);
                        } else {
                            Customer customer = appointment.getCustomer();
                            // A found appointment with no customer throws IllegalArgumentException
                            // out of accept. This skips the Kyc wish, the main flow input and the
                            // pop below.
                            if (customer == null) {
                                String str = "Customer must not be null";
                                throw new IllegalArgumentException(str.toString());
                            }
                            // Both a null code and an empty code count as missing. For example,
                            // null gives true, an empty string gives true, and a six-character
                            // code gives false and is used as is.
                            boolean codeMissing = true;
                            String confirmationCode = appointment.getConfirmationCode();
                            if (confirmationCode != null) {
                                if (confirmationCode.length() == 0) {
                                    codeMissing = true;
                                } else {
                                    codeMissing = false;
                                }
                            }
                            String reservationCode;
                            if (codeMissing) {
                                // No code came with the lookup, so a fixed fallback code is used
                                Timber.e("Waiting list reservation codes must be connected");
                                reservationCode = "9YCX6P";
                            } else {
                                reservationCode = appointment.getConfirmationCode();
                            }
                            // The Kyc wish takes the chosen code, the customer and the profile
                            // state from the lookup result. After that, the main flow receives the
                            // whole lookup result and the lookup screen is popped, in that order.
                            AuthorizationFeature.Wish.Kyc kyc = new AuthorizationFeature.Wish.Kyc(reservationCode, customer, ((AppointmentLookup.Output.AppointmentFound)p1).getAppointment().getProfileState());
                            rootInteractor.getAuthFeature().accept(kyc);
                            MainFlow.Input.ReservationLoaded reservationLoaded = new MainFlow.Input.ReservationLoaded(((AppointmentLookup.Output.AppointmentFound)p1).getAppointment());
                            rootInteractor.getMainFlowRelay().accept(reservationLoaded);
                            rootInteractor.getRouter().popBackStack();
                        }
                    }
                }
                break;
            case 8:
                // Case 8 handles main flow outputs. Loaded, LoadedLocations and LoadedLogoPosition
                // each signal a successful main-screen load to both the account-deletion and
                // splash emitters. Loaded sends the Loaded wish, LoadedLogoPosition sends
                // LoadedWithLocation with the first item's logo position, and LoadedLocations
                // sends nothing to the root feature.
                if ((p1 instanceof MainFlow.Output.Loaded)) {
                        rootInteractor.getFeature().accept(RootFeature.Wish.Loaded.INSTANCE);
                        rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadSuccessfully.INSTANCE);
                        rootInteractor.getSplashInputs().tryEmit(SplashInput.MainScreenLoadSuccessfully.INSTANCE);
                } else if ((p1 instanceof MainFlow.Output.LoadedLocations)) {
                        rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadSuccessfully.INSTANCE);
                        rootInteractor.getSplashInputs().tryEmit(SplashInput.MainScreenLoadSuccessfully.INSTANCE);
                } else if ((p1 instanceof MainFlow.Output.LoadedLogoPosition)) {
                        rootInteractor.getFeature().accept(new RootFeature.Wish.LoadedWithLocation(((MainFlow.Output.LoadedLogoPosition)p1).getFirstItemLogoPosition()));
                        rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadSuccessfully.INSTANCE);
                        rootInteractor.getSplashInputs().tryEmit(SplashInput.MainScreenLoadSuccessfully.INSTANCE);
                } else if ((p1 instanceof MainFlow.Output.LoadFailed)) {
                        // On failure, the throwable goes to the root feature and to the splash
                        // input. Account deletion gets the failure signal without the throwable.
                        rootInteractor.getFeature().accept(new RootFeature.Wish.LoadFailed(((MainFlow.Output.LoadFailed)p1).getThrowable()));
                        rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadFailed.INSTANCE);
                        rootInteractor.getSplashInputs().tryEmit(new SplashInput.MainScreenLoadFailed(((MainFlow.Output.LoadFailed)p1).getThrowable()));
                } else {
                    if ((p1 instanceof MainFlow.Output.DeepLinkLoadFailed)) {
                        // A failed deep-link load falls back to the same NoReservationCode input
                        // that case 11 sends for a default app start.
                        Timber.d("DeepLinkLoadFailed, so we are now trying a default app start loading");
                        rootInteractor.getMainFlowRelay().accept(MainFlow.Input.NoReservationCode.INSTANCE);
                    } else if ((p1 instanceof MainFlow.Output.Authorize)) {
                        rootInteractor.onSignInPressed();
                    } else {
                        if ((p1 instanceof MainFlow.Output.SignUp)) {
                            rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.SignUp.INSTANCE);
                        } else {
                            if ((p1 instanceof MainFlow.Output.BookAtSpecificDeprecatedShop)) {
                                // These three booking outputs, and ViewAppointmentList further
                                // down, are passed unchanged to the interactor's main flow
                                // consumer instead of being handled in this class.
                                rootInteractor.getMainFlowConsumer().accept((MainFlow.Output) p1);
                            } else {
                                if ((p1 instanceof MainFlow.Output.BookAtSpecificShop)) {
                                    rootInteractor.getMainFlowConsumer().accept((MainFlow.Output) p1);
                                } else {
                                    if ((p1 instanceof MainFlow.Output.BookAfterChoosingLocation)) {
                                        rootInteractor.getMainFlowConsumer().accept((MainFlow.Output) p1);
                                    } else {
                                        if ((p1 instanceof MainFlow.Output.BookAgain)) {
                                            // Rebooking is opened from the appointment id carried
                                            // by the output.
                                            rootInteractor.openRebook(((MainFlow.Output.BookAgain)p1).getAppointmentId());
                                        } else {
                                            if ((p1 instanceof MainFlow.Output.LookUpAppointment)) {
                                                // Lookup, appointment list, cards, sign-up and web
                                                // view are shown with push, while profile and
                                                // appointment details use pushOverlay. Each matches
                                                // the pop its close uses in cases 2, 3, 7, 10, 12
                                                // and 13.
                                                rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.AppointmentLookUp.INSTANCE);
                                            } else {
                                                if ((p1 instanceof MainFlow.Output.OpenAppointmentList)) {
                                                    rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.AppointmentsList.INSTANCE);
                                                } else {
                                                    if ((p1 instanceof MainFlow.Output.OpenCards)) {
                                                        rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.Cards.INSTANCE);
                                                    } else {
                                                        if ((p1 instanceof MainFlow.Output.ViewProfile)) {
                                                            rootInteractor.getRouter().pushOverlay(RootRouter.Configuration.Overlay.Profile.INSTANCE);
                                                        } else {
                                                            if ((p1 instanceof MainFlow.Output.ViewAppointmentList)) {
                                                                rootInteractor.getMainFlowConsumer().accept((MainFlow.Output) p1);
                                                            } else {
                                                                if ((p1 instanceof MainFlow.Output.OpenAppointment)) {
                                                                    RootRouter router = rootInteractor.getRouter();
                                                                    // Details can open either from a full appointment
                                                                    // object or from just an id. The args subtype tells
                                                                    // the details screen which one it received.
                                                                    RootRouter.Configuration.Overlay.AppointmentDetails appointmentDetails = new RootRouter.Configuration.Overlay.AppointmentDetails(new AppointmentDetailsArgs.AppointmentObject(((MainFlow.Output.OpenAppointment)p1).getAppointment()));
                                                                    router.pushOverlay(appointmentDetails);
                                                                } else {
                                                                    if ((p1 instanceof MainFlow.Output.OpenAppointmentWithId)) {
                                                                        rootInteractor.getRouter().pushOverlay(new RootRouter.Configuration.Overlay.AppointmentDetails(new AppointmentDetailsArgs.AppointmentId(((MainFlow.Output.OpenAppointmentWithId)p1).getAppointmentId())));
                                                                    } else {
                                                                        if ((p1 instanceof MainFlow.Output.SignedOut)) {
                                                                            // Sign-out runs in this order: the auth feature
                                                                            // signs out, the main flow's location filter is
                                                                            // reset to one whose three values are null, and the
                                                                            // root feature starts over. Case 9 repeats the same
                                                                            // sequence.
                                                                            rootInteractor.getAuthFeature().accept(AuthorizationFeature.Wish.SignedOut.INSTANCE);
                                                                            MainFlow.Input.SetLocationFilter setLocationFilter = new MainFlow.Input.SetLocationFilter(new LocationFilter(null, null, null));
                                                                            rootInteractor.getMainFlowRelay().accept(setLocationFilter);
                                                                            rootInteractor.getFeature().accept(RootFeature.Wish.StartOver.INSTANCE);
                                                                        } else {
                                                                            if ((p1 instanceof MainFlow.Output.OpenWebView)) {
                                                                                RootRouter router2 = rootInteractor.getRouter();
                                                                                RootRouter.Configuration.Overlay.WebView webView = new RootRouter.Configuration.Overlay.WebView(new WebViewerParams(((MainFlow.Output.OpenWebView)p1).getTitle(), ((MainFlow.Output.OpenWebView)p1).getUrl()));
                                                                                router2.push(webView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 9:
                // Case 9 mirrors case 8 for home main flow outputs, with the same routing and the
                // same load signals. Its booking outputs are forwarded to the interactor's home
                // main flow output consumer.
                if ((p1 instanceof HomeMainFlow.Output.BookAfterChoosingLocation)) {
                    rootInteractor.getHomeMainFlowOutputConsumer().accept((HomeMainFlow.Output) p1);
                } else {
                    if ((p1 instanceof HomeMainFlow.Output.BookAgain)) {
                        rootInteractor.openRebook(((HomeMainFlow.Output.BookAgain)p1).getAppointmentId());
                    } else {
                        if ((p1 instanceof HomeMainFlow.Output.BookAtSpecificShop)) {
                            rootInteractor.getHomeMainFlowOutputConsumer().accept((HomeMainFlow.Output) p1);
                        } else {
                                if ((p1 instanceof HomeMainFlow.Output.Loaded)) {
                                    rootInteractor.getFeature().accept(RootFeature.Wish.Loaded.INSTANCE);
                                    rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadSuccessfully.INSTANCE);
                                    rootInteractor.getSplashInputs().tryEmit(SplashInput.MainScreenLoadSuccessfully.INSTANCE);
                                } else if ((p1 instanceof HomeMainFlow.Output.LocationsLoaded)) {
                                rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadSuccessfully.INSTANCE);
                                rootInteractor.getSplashInputs().tryEmit(SplashInput.MainScreenLoadSuccessfully.INSTANCE);
                            } else {
                                if ((p1 instanceof HomeMainFlow.Output.LogoPositionLoaded)) {
                                    rootInteractor.getFeature().accept(new RootFeature.Wish.LoadedWithLocation(((HomeMainFlow.Output.LogoPositionLoaded)p1).getFirstItemLogoPosition()));
                                    rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadSuccessfully.INSTANCE);
                                    rootInteractor.getSplashInputs().tryEmit(SplashInput.MainScreenLoadSuccessfully.INSTANCE);
                                } else {
                                    if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenAppointment)) {
                                        // Only the appointment's id is passed, so the details
                                        // screen loads the appointment by id, not from this
                                        // object.
                                        rootInteractor.getRouter().pushOverlay(new RootRouter.Configuration.Overlay.AppointmentDetails(new AppointmentDetailsArgs.AppointmentId(((HomeMainFlow.Output.Navigation.OpenAppointment)p1).getAppointment().getId())));
                                    } else {
                                        if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenAppointments)) {
                                            rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.AppointmentsList.INSTANCE);
                                        } else {
                                            if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenCreditCards)) {
                                                rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.Cards.INSTANCE);
                                            } else {
                                                if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenLookUpAppointment)) {
                                                    rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.AppointmentLookUp.INSTANCE);
                                                } else {
                                                    if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenProfile)) {
                                                        rootInteractor.getRouter().pushOverlay(RootRouter.Configuration.Overlay.Profile.INSTANCE);
                                                    } else {
                                                        if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenSignInWithKyc)) {
                                                            // Sign-in with KYC goes through the same
                                                            // onSignInPressed path as Authorize in case 8, and
                                                            // the chooser pushes the same SignUp configuration.
                                                            rootInteractor.onSignInPressed();
                                                        } else {
                                                            if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenSignUpOrSignInChooser)) {
                                                                rootInteractor.getRouter().push(RootRouter.Configuration.Overlay.SignUp.INSTANCE);
                                                            } else {
                                                                if ((p1 instanceof HomeMainFlow.Output.Navigation.OpenWebView)) {
                                                                    rootInteractor.getRouter().push(new RootRouter.Configuration.Overlay.WebView(new WebViewerParams(((HomeMainFlow.Output.Navigation.OpenWebView)p1).getTitle(), ((HomeMainFlow.Output.Navigation.OpenWebView)p1).getUrl())));
                                                                } else {
                                                                    if ((p1 instanceof HomeMainFlow.Output.Navigation.SignOut)) {
                                                                        rootInteractor.getAuthFeature().accept(AuthorizationFeature.Wish.SignedOut.INSTANCE);
                                                                        MainFlow.Input.SetLocationFilter setLocationFilter2 = new MainFlow.Input.SetLocationFilter(new LocationFilter(null, null, null));
                                                                        rootInteractor.getMainFlowRelay().accept(setLocationFilter2);
                                                                        rootInteractor.getFeature().accept(RootFeature.Wish.StartOver.INSTANCE);
                                                                    } else {
                                                                        if ((p1 instanceof HomeMainFlow.Output.ReservationLoadingFailed)) {
                                                                            // A reservation loading failure is reported exactly
                                                                            // as LoadFailed is in case 8.
                                                                            rootInteractor.getFeature().accept(new RootFeature.Wish.LoadFailed(((HomeMainFlow.Output.ReservationLoadingFailed)p1).getThrowable()));
                                                                            rootInteractor.getAccountDeletionInputs().tryEmit(AccountDeletionAction.Input.MainScreenLoadFailed.INSTANCE);
                                                                            rootInteractor.getSplashInputs().tryEmit(new SplashInput.MainScreenLoadFailed(((HomeMainFlow.Output.ReservationLoadingFailed)p1).getThrowable()));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 10:
                // Case 10 handles the web viewer, which is shown with push, so its close pops the
                // back stack.
                if ((p1 instanceof WebViewer.Output.Close)) {
                    rootInteractor.getRouter().popBackStack();
                }
                break;
            case 11:
                // Case 11 handles app-start inputs. For a reservation-code deep link, an open
                // booking flow is closed first, using the root state's flag, and then the code
                // goes to the main flow with true. Case 16 sends its code with false.
                if ((p1 instanceof Root.Input.AppStart.DeepLinkReservationCode)) {
                    if (((RootFeature.State) rootInteractor.getFeature().getState()).getFs3BookingIsShowing()) {
                        rootInteractor.getFeature().accept(new RootFeature.Wish.Fs3BookingFlowVisibilityChanged(false));
                        rootInteractor.getCiceroneRouter().exit();
                    }
                    rootInteractor.getMainFlowRelay().accept(new MainFlow.Input.ReservationCode(((Root.Input.AppStart.DeepLinkReservationCode)p1).getCode(), true));
                } else {
                    // An appointment-id deep link is forwarded as is, and a default start asks the
                    // main flow to load with no reservation code.
                    if ((p1 instanceof Root.Input.AppStart.DeepLinkAppointmentId)) {
                        rootInteractor.getMainFlowRelay().accept(new MainFlow.Input.AppointmentIdFromDeepLink(((Root.Input.AppStart.DeepLinkAppointmentId)p1).getAppointmentId()));
                    } else if ((p1 instanceof Root.Input.AppStart.Default)) {
                        rootInteractor.getMainFlowRelay().accept(MainFlow.Input.NoReservationCode.INSTANCE);
                    }
                }
                break;
            case 12:
                // Case 12 handles the appointment details overlay, which is why both Close and
                // Rebook use popOverlay. On Rebook, the overlay is popped before the rebook flow
                // opens.
                if ((p1 instanceof AppointmentDetails.Output.Close)) {
                    rootInteractor.getRouter().popOverlay();
                } else {
                    if ((p1 instanceof AppointmentDetails.Output.SignIn)) {
                        rootInteractor.onSignInPressed();
                    } else {
                        if ((p1 instanceof AppointmentDetails.Output.Rebook)) {
                            rootInteractor.getRouter().popOverlay();
                            rootInteractor.openRebook(((AppointmentDetails.Output.Rebook)p1).getAppointment().getId());
                        } else {
                            if ((p1 instanceof AppointmentDetails.Output.AppointmentRescheduled)) {
                                // Re-send the last main flow input so it reloads
                                MainFlow.Input input2 = (MainFlow.Input)rootInteractor.getMainFlowRelay().getValue();
                                // getValue is null when the relay has not yet received any input.
                                // In that case only the appointments list is refreshed.
                                if (input2 != null) {
                                    rootInteractor.getMainFlowRelay().accept(input2);
                                }
                                rootInteractor.getHomeMainFlowRelay().accept(AppointmentsList.Input.RefreshAppointments.INSTANCE);
                            } else {
                                if ((p1 instanceof AppointmentDetails.Output.AppointmentCancelled)) {
                                    // Cancelling an appointment refreshes both the main flow and
                                    // the appointments list relay.
                                    rootInteractor.getMainFlowRelay().accept(MainFlow.Input.Refresh.INSTANCE);
                                    rootInteractor.getHomeMainFlowRelay().accept(AppointmentsList.Input.RefreshAppointments.INSTANCE);
                                }
                            }
                        }
                    }
                }
                break;
            case 13:
                // Case 13 handles the appointments list. Close pops the back stack, and a
                // selection opens details from the full appointment object as an overlay.
                if ((p1 instanceof AppointmentsList.Output.Close)) {
                    rootInteractor.getRouter().popBackStack();
                } else if ((p1 instanceof AppointmentsList.Output.AppointmentSelected)) {
                    RootRouter router3 = rootInteractor.getRouter();
                    RootRouter.Configuration.Overlay.AppointmentDetails appointmentDetails2 = new RootRouter.Configuration.Overlay.AppointmentDetails(new AppointmentDetailsArgs.AppointmentObject(((AppointmentsList.Output.AppointmentSelected)p1).getAppointment()));
                    router3.pushOverlay(appointmentDetails2);
                }
                break;
            case 14:
                // Case 14 ignores the value it receives. Any emission makes the auth feature
                // handle a 401.
                rootInteractor.getAuthFeature().accept(AuthorizationFeature.Wish.Handle401.INSTANCE);
                break;
            case 15:
                // Case 15 shows the error text only once the root state reports processed. Errors
                // that arrive earlier are dropped, not queued.
                if (((RootFeature.State) rootInteractor.getFeature().getState()).getProcessed()) {
                        rootInteractor.getErrorShower().showError((Text) p1);
                }
                break;
            case 16:
                // Case 16 receives the fetch result started in case 4. firstOrNull gives null when
                // allAppointments is empty, and then no reservation code is set.
                ApptByConfirmationResponse response = (ApptByConfirmationResponse) p1;
                Appointment seamless = (Appointment) CollectionsKt.firstOrNull(response.getAllAppointments());
                if (seamless != null) {
                    String confirmationCode3 = seamless.getConfirmationCode();
                    // When the first appointment has no code, both code updates are skipped. The
                    // profile-state update, the scroll and the delayed pop below still happen
                    // either way.
                    if (confirmationCode3 != null) {
                        rootInteractor.getAuthFeature().accept(new AuthorizationFeature.Wish.UpdateReservationCode(confirmationCode3));
                        rootInteractor.getMainFlowRelay().accept(new MainFlow.Input.ReservationCode(confirmationCode3, false));
                    }
                }
                rootInteractor.getAuthFeature().accept(new AuthorizationFeature.Wish.UpdateProfileState(response.getProfileState()));
                rootInteractor.getMainFlowRelay().accept(MainFlow.Input.ScrollToTop.INSTANCE);
                Handler handler2 = new Handler();
                // The pop runs 1000 ms later on the calling thread's Looper. Because of observeOn
                // in case 4, that is the main thread.
                handler2.postDelayed(() -> rootInteractor.getRouter().popBackStack(), 1000L);
                break;
            default:
                // The default branch is reached by fetch errors from index 17 and by any index
                // without a case. It hides the shown error and then logs the throwable.
                Throwable error = (Throwable) p1;
                rootInteractor.getErrorShower().hideError();
                Timber.e(error);
                break;
        }
    }

    /**
     * Stores the index and interactor without checking them. Any int is accepted, and one without
     * a case reaches the default branch.
     */
    public RootConsumer(RootInteractor rootInteractor, int i) {
        this.caseIndex = i;
        this.interactor = rootInteractor;
    }
}
