/*
 * Coordinates the root screen: it wires the root feature to the parent's input and output and to
 * the view, and turns outputs from child flows and the splash screen into navigation. Parent input
 * goes both to the feature and to a handler, and feature news goes both to the output and to a
 * handler. Booking requests from child flows pass through whenSignedIn, which either runs them at
 * once or opens the KYC sign-in overlay and keeps the action in signInAction until the sign-in
 * flow reports back. Overlays and the back stack use the RIBs router, while booking screens go
 * through the Cicerone router.
 */
package com.privovik.squire.ribs.root

import com.badoo.ribs.clienthelper.interactor.Interactor as BaseInteractor
import android.os.Handler
import android.os.Looper
import androidx.core.os.postDelayed
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.shops.fromMigrationShop
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.di.providers.Auth401Notifier
import com.privovik.squire.data.network.di.providers.Maintenance503Notifier
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlow
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.Signup as SignUp
import com.privovik.squire.ribs.booking_flow.booking.tools.LocationBookingHelper
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsList
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlow
import com.privovik.squire.ribs.root.analytics.RootAnalytics
import com.privovik.squire.ribs.root.feature.RootFeature
import com.privovik.squire.ribs.root.mapper.InputToWish
import com.privovik.squire.ribs.root.mapper.NewsToOutput
import com.privovik.squire.ribs.root.mapper.StateToViewModel
import com.privovik.squire.ribs.root.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.root.mapper.ViewEventToWish
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import com.privovik.squire.screens.splash.SplashInputs
import com.privovik.squire.screens.splash.SplashOutput
import com.privovik.squire.screens.splash.SplashOutputs
import com.jakewharton.rxrelay2.BehaviorRelay
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.badoo.ribs.core.view.RibView
import toothpick.Scope
import com.github.terrakok.cicerone.Router
import timber.log.Timber

/**
 * feature is handed to the base interactor together with buildParams, and is also kept as a
 * property so the consumers below can send wishes to it directly.
 */
class RootInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<Root.Input>,
    private val output: Consumer<in Root.Output>,
    val feature: RootFeature,
    val authFeature: AuthorizationFeature,
    val appointmentRepository: AppointmentRepository,
    private val auth401Notifier: Auth401Notifier,
    private val maintenance503Notifier: Maintenance503Notifier,
    val errorShower: CanShowError,
    private val locationBookingHelper: LocationBookingHelper,
    val ciceroneRouter: Router,
    private val ribScope: Scope,
    val accountDeletionInputs: AccountDeletionAction.Inputs,
    val splashInputs: SplashInputs,
    private val splashOutputs: SplashOutputs,
    homeMainFlowInputs: HomeMainFlow.Inputs,
) : BaseInteractor<RibView>(buildParams, feature) {

    /**
     * Set from outside after construction; any consumer or method below that touches it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var router: RootRouter

    /**
     * A BehaviorRelay keeps its latest value, so a late subscriber still gets the last MainFlow
     * input, and RetryContentLoad in onAttach can read it back and re-emit it.
     */
    val mainFlowRelay = BehaviorRelay.create<MainFlow.Input>()
    /**
     * Filled just before the AppointmentsList overlay is pushed, so the overlay receives the list
     * when it subscribes, because the relay replays its latest value.
     */
    val homeMainFlowRelay = BehaviorRelay.create<AppointmentsList.Input>()

    // Action postponed until the user finishes signing in from the KYC state
    var signInAction: (() -> Unit)? = null

    // The outputs of the children and of the screens Root hosts; each is handled by its branch of
    // RootConsumer, under the name its dependency reads it by.
    val auth401Handler = RootConsumer(this, 1)
    val errorHandler = RootConsumer(this, 2)
    val sessionHandler = RootConsumer(this, 3)
    val routerHandler = RootConsumer(this, 4)
    val mainFlowHandler = RootConsumer(this, 5)
    val homeMainFlowHandler = RootConsumer(this, 6)
    val signInFlowHandler = RootConsumer(this, 7)
    val signUpHandler = RootConsumer(this, 8)
    val splashHandler = RootConsumer(this, 9)
    val bookingHandler = RootConsumer(this, 10)
    val kycHandler = RootConsumer(this, 12)
    val maintenanceHandler = RootConsumer(this, 13)

    /**
     * Bound to feature.news in onAttach, alongside the NewsToOutput mapping to the parent.
     */
    val featureStateHandler = RootConsumer(this, 0)

    /**
     * Every booking output goes through whenSignedIn, so during KYC it is deferred rather than
     * run; outputs not matched here are ignored.
     */
    val mainFlowConsumer = Consumer<MainFlow.Output> { output ->
        when (output) {
            is MainFlow.Output.Authorize -> onSignInPressed()
            is MainFlow.Output.BookAtSpecificDeprecatedShop -> whenSignedIn {
                // Built but not called here; the old shop type is converted with fromMigrationShop
                // only if this lambda actually runs.
                val bookWithSquireAction = {
                    openBooking(BookingFlowArgs.LocationSelected(output.shop.fromMigrationShop()))
                }
                // The override link is null when brandShopInfo is null; the lambda is passed
                // along, and whether and when it runs is up to bookAtLocation.
                locationBookingHelper.bookAtLocation(
                    output.shop.brandShopInfo?.overrideBookingLink,
                    null,
                    bookWithSquireAction
                )
            }
            is MainFlow.Output.BookAtSpecificShop -> whenSignedIn {
                // The shop here already has the type BookingFlowArgs expects, so no conversion is
                // needed.
                val bookWithSquireAction = {
                    openBooking(BookingFlowArgs.LocationSelected(output.shop))
                }
                locationBookingHelper.bookAtLocation(
                    output.shop.overrideBookingLink,
                    null,
                    bookWithSquireAction
                )
            }
            is MainFlow.Output.BookAfterChoosingLocation -> whenSignedIn {
                // The openSearchLocation flag is passed through unchanged into the booking
                // arguments.
                openBooking(BookingFlowArgs.NoLocationSelected(output.openSearchLocation))
            }
            is MainFlow.Output.ViewAppointmentList -> whenSignedIn(
                action = {
                    homeMainFlowRelay.accept(
                        AppointmentsList.Input.AppointmentsInput(output.appointments)
                    )
                    router.pushOverlay(RootRouter.Configuration.Overlay.AppointmentsList)
                }
            )
            else -> Unit
        }
    }

    /**
     * Mirrors the booking branches of mainFlowConsumer for the home main flow; every other output
     * is ignored.
     */
    val homeMainFlowOutputConsumer = Consumer<HomeMainFlow.Output> { output ->
        when (output) {
            is HomeMainFlow.Output.BookAfterChoosingLocation -> whenSignedIn {
                openBooking(BookingFlowArgs.NoLocationSelected(output.openSearchLocation))
            }
            is HomeMainFlow.Output.BookAtSpecificShop -> whenSignedIn {
                val bookWithSquireAction = {
                    openBooking(BookingFlowArgs.LocationSelected(output.shop))
                }
                locationBookingHelper.bookAtLocation(
                    output.shop.overrideBookingLink,
                    null,
                    bookWithSquireAction
                )
            }
            else -> Unit
        }
    }

    /**
     * Any sign-in output, whatever its type, runs the parked action 500 ms later on the main
     * thread and then clears it; with nothing parked it does nothing.
     */
    val signInFlowOutput = Consumer<SignInFlow.Output> {
        signInAction?.let { action ->
            Handler(Looper.getMainLooper()).postDelayed(AFTER_AUTH_DELAY_MS) {
                action()
                signInAction = null
            }
        }
    }

    val signUpOutputConsumer = Consumer<SignUp.Output> {
        // Every sign-up output schedules router.popBackStack() on the main thread after the delay.
        Handler(Looper.getMainLooper()).postDelayed(AFTER_AUTH_DELAY_MS) {
            router.popBackStack()
        }
    }

    /**
     * Bound to the parent's input in onAttach, in parallel with the InputToWish binding to the
     * feature.
     */
    val inputWishHandler = RootConsumer(this, 11)

    companion object {
        // Shared by the sign-in and sign-up consumers, so both wait the same 500 ms before acting.
        private const val AFTER_AUTH_DELAY_MS = 500L
    }

    /**
     * createDestroy keeps the bindings from attach until destroy, which matches the lifetime of
     * the two notifier subscriptions below.
     */
    override fun onAttach(owner: Lifecycle) {
        // Input is bound twice, once to the feature through InputToWish and once to
        // inputWishHandler, so an app start input reaches both. Feature news is split the same way, to the
        // output and to featureStateHandler.
        owner.createDestroy {
            bind(feature.news to output using NewsToOutput)
            bind(feature.news to featureStateHandler)
            bind(input to feature using InputToWish)
            bind(input to inputWishHandler)
        }

        // The subscriptions are created at attach and observed on the main thread, so their
        // handlers only run there.
        val auth401Disposable = auth401Notifier.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RootConsumer(this, 14),
                { error -> Timber.e(error.toString()) }
            )
        // Same pattern as the 401 subscription; errors from either subject are only logged.
        val maintenanceDisposable = maintenance503Notifier.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RootConsumer(this, 15),
                { error -> Timber.e(error.toString()) }
            )

        // Both subscriptions are disposed at ON_DESTROY, so their handlers stop at the same point
        // as the createDestroy bindings.
        owner.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                auth401Disposable.dispose()
                maintenanceDisposable.dispose()
            }
        })

        // The launched coroutine lives in the lifecycle's coroutineScope and is cancelled when
        // that lifecycle is destroyed.
        owner.coroutineScope.launch {
            splashOutputs.collectLatest { splashOutput ->
                when (splashOutput) {
                    SplashOutput.RetryContentLoad -> {
                        // The value is null until the relay has received a first input, so a retry
                        // before then does nothing.
                        val command = mainFlowRelay.value
                        if (command != null) {
                            // Simply notify whoever is the last subscriber again
                            mainFlowRelay.accept(command)
                        }
                    }
                    SplashOutput.SplashRemoved -> {
                        // Passes splash removal to the feature as a wish, so the change shows up
                        // in the feature's state.
                        feature.accept(RootFeature.Wish.SplashScreenRemoved)
                    }
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if any view other than RootView is passed in.
     */
    override fun onViewCreated(owner: Lifecycle, view: RibView) {
        val rootView = view as RootView
        // startStop keeps these bindings active only between start and stop, so the view is
        // neither rendered nor read while the screen is stopped.
        owner.startStop {
            bind(feature to rootView using StateToViewModel())
            bind(rootView to feature using ViewEventToWish)
            bind(rootView to RootAnalytics using ViewEventToAnalyticsEvent)
        }
    }

    /**
     * Reads the current auth state once. SignedIn and SignedOut both run the action at once, so
     * only the Kyc state defers it.
     */
    fun whenSignedIn(action: () -> Unit) {
        when (val authState = authFeature.state.state) {
            is AuthorizationFeature.State.AuthState.SignedIn -> action()
            is AuthorizationFeature.State.AuthState.Kyc -> {
                openKyc(
                    customer = authState.user,
                    profileState = authState.profileState
                )
                // Assigned after the overlay is opened; this replaces any earlier parked action,
                // so only the latest request survives until sign-in output arrives.
                signInAction = action
            }
            is AuthorizationFeature.State.AuthState.SignedOut -> action()
        }
    }

    /**
     * Opens the KYC overlay without parking any action, so finishing sign-in from here runs
     * nothing further.
     */
    fun onSignInPressed() {
        val authState = authFeature.state.state
        (authState as? AuthorizationFeature.State.AuthState.Kyc)?.let { kyc ->
            openKyc(
                customer = kyc.user,
                profileState = kyc.profileState
            )
        } ?: run {
            // In any state other than Kyc the press only logs this warning.
            Timber.w("Pressed sign in not in KYC state (without phone number)")
        }
    }

    /**
     * The steps run in order: notify the main flow, mark the booking flow hidden, close the
     * booking screen, then possibly push phone sign-in on top.
     */
    fun onBookingFlowCompleted(customerId: String?, customerPhone: String?) {
        // Because the relay keeps this value, a later RetryContentLoad from the splash screen
        // re-emits BookingFlowCompleted.
        mainFlowRelay.accept(MainFlow.Input.BookingFlowCompleted)

        feature.accept(RootFeature.Wish.Fs3BookingFlowVisibilityChanged(false))

        // Leaves the Cicerone booking screen before the Auth overlay is pushed on the RIBs router.
        ciceroneRouter.exit()

        // Both values must be non-empty; for example, id "42" with phone "" only logs this warning
        // and no overlay is shown.
        if (customerId.isNullOrEmpty() || customerPhone.isNullOrEmpty()) {
            Timber.w("Asked to sign in at the end of the booking flow, but customer id or phone are empty")
        } else {
            router.pushOverlay(
                RootRouter.Configuration.Overlay.Auth(
                    SignInFlowBuildParams.PhoneSignInBuildParams(
                        customerId = customerId,
                        phone = customerPhone
                    )
                )
            )
        }
    }

    /**
     * Works like openBooking with Rebook arguments built from the appointment id.
     */
    fun openRebook(appointmentId: String) {
        val rebook = BookingFlowArgs.Rebook(appointmentId)
        val screen = Screens.BookingV3.create(ribScope, rebook)
        ciceroneRouter.navigateTo(screen)
    }

    fun openBooking(args: BookingFlowArgs) {
        // The screen is created with ribScope, so the booking screen is built from this RIB's
        // dependency scope.
        val screen = Screens.BookingV3.create(ribScope, args)
        ciceroneRouter.navigateTo(screen)
    }

    /**
     * Copies the customer's id, names, phone and email, together with the profile state, into KYC
     * build parameters for the Auth overlay.
     */
    private fun openKyc(customer: Customer, profileState: ApptByConfirmationResponse.ProfileState) {
        router.pushOverlay(
            RootRouter.Configuration.Overlay.Auth(
                SignInFlowBuildParams.KycBuildParams(
                    customerId = customer.id,
                    firstName = customer.firstName,
                    lastName = customer.lastName,
                    phone = customer.phone,
                    email = customer.email,
                    profileState = profileState
                )
            )
        )
    }
}
