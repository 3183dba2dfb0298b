/*
 * Assembles the root RIB: opens a child Toothpick scope, resolves services from it, builds a
 * RootFeature and a RootInteractor, then binds parent listeners into that scope. Every child
 * builder gets a dependency adapter wrapping the scope and interactor, and RootRouter collects
 * these builders. The interactor receives the router by assignment, and RootNode ties router,
 * interactor and view factory together. Order matters: the interactor must exist before the
 * listener bindings and child dependencies that capture it, and the router must exist before it is
 * assigned.
 */
package com.privovik.squire.ribs.root

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.di.providers.Auth401Notifier
import com.privovik.squire.data.network.di.providers.InsetsNotifier
import com.privovik.squire.data.network.di.providers.Maintenance503Notifier
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsBuilder
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupBuilder
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupBuilder
import com.privovik.squire.ribs.booking_flow.booking.tools.LocationBookingHelper
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListBuilder
import com.privovik.squire.ribs.home_screen.cards.CardsBuilder
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowBuilder
import com.privovik.squire.ribs.profile_flow.profile.ProfileBuilder
import com.privovik.squire.ribs.root.feature.RootFeature
import com.privovik.squire.ribs.utility.web_viewer.WebViewerBuilder
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.appointment_list.AppointmentList
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapViewInitializer
import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import com.privovik.squire.screens.splash.SplashInputs
import com.privovik.squire.screens.splash.SplashOutputs
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import com.privovik.squire.utils.mvu.FlowNavigation
import toothpick.ktp.binding.module
import com.github.terrakok.cicerone.Router
import com.badoo.ribs.routing.transition.TransitionHandler.Slider
import com.badoo.ribs.routing.transition.TransitionHandler.Slider.Gravity
import com.badoo.ribs.routing.transition.TransitionDirection

/**
 * Passes an anonymous, member-less Root instance to the Builder base; the dependency supplies the
 * parent scope, the flow input relay and the app navigator.
 */
internal class RootBuilder(
    private val dependency: Root.Dependency
) : Builder<Root>(object : Root {}) {

    // Builds the interactor, router and node, each given the same buildParams.
    override fun build(buildParams: BuildParams,
    ): Node {

        // Child scope named after Root's canonical name; the listener bindings installed below
        // land here, not in the parent. The !! cannot fail because Root is a named top-level
        // interface.
        val scope = dependency.scope.openSubScope(Root::class.java.canonicalName!!)

        /* Injecting the Navigation Router */
        val ciceroneRouter = scope.getInstance(
            Router::class.java,
            FlowNavigation::class.java.canonicalName
        )

        // Resolved up front so the transition lambda below can capture it.
        val overlayNotifier = scope.getInstance(RootOverlayDisplayNotifier::class.java)

        // Slides from the top, and the lambda's Boolean is the Slider condition: true only for
        // Overlay configurations. Example: an Overlay entering yields true and notifies true; an
        // Overlay leaving notifies false; any other configuration returns false and notifies
        // nothing.
        val transitionHandler =
            Slider(Gravity.TOP) {
                val isOverlay = it.configuration is RootRouter.Configuration.Overlay
                if (isOverlay) {
                    // Runs each time Slider evaluates the condition for an overlay element, so the
                    // notifier sees ENTER as true and every other direction as false.
                    overlayNotifier.notifier.accept(it.direction == TransitionDirection.ENTER)
                }

                return@Slider isOverlay
            }

        // Only the transition handler is overridden; viewFactory keeps its default
        // RootViewImpl.Factory, which is used when building the node.
        val customisation = Root.Customisation(
            transitionHandler = transitionHandler
        )

        val mapViewInitializer = scope.getInstance(MapViewInitializer::class.java)
        val npsSurveyHelper = scope.getInstance(NpsSurveyHelper::class.java)
        val configProvider = scope.getInstance(ConfigProvider::class.java)

        // Constructed directly rather than resolved from the scope, so each build call gets a
        // fresh RootFeature.
        val rootFeature = RootFeature(
            mapViewInitializer = mapViewInitializer,
            npsSurveyHelper = npsSurveyHelper,
            configProvider = configProvider
        )

        // These are resolved through the child scope, which falls back to its ancestor scopes for
        // bindings it lacks.
        val authorizationFeature = scope.getInstance(AuthorizationFeature::class.java)

        val appointmentRepository: AppointmentRepository =
            scope.getInstance(AppointmentRepository::class.java)

        val auth401Notifier: Auth401Notifier = scope.getInstance(Auth401Notifier::class.java)
        val maintenance503Notifier: Maintenance503Notifier =
            scope.getInstance(Maintenance503Notifier::class.java)

        val canShowError: CanShowError = scope.getInstance(CanShowError::class.java)

        val locationBookingHelper: LocationBookingHelper =
            scope.getInstance(LocationBookingHelper::class.java)

        val accountDeletionInputs: AccountDeletionAction.Inputs =
            scope.getInstance(AccountDeletionAction.Inputs::class.java)

        val splashInputs: SplashInputs = scope.getInstance(SplashInputs::class.java)
        val splashOutputs: SplashOutputs = scope.getInstance(SplashOutputs::class.java)
        val homeMainFlowInputs: HomeMainFlow.Inputs = scope.getInstance(HomeMainFlow.Inputs::class.java)

        // Created before the module and child dependencies below because both capture this
        // instance; flowRelay becomes its input and appNavigator its output.
        val interactor = RootInteractor(
            buildParams = buildParams,
            input = dependency.flowRelay,
            output = dependency.appNavigator,
            feature = rootFeature,
            authFeature = authorizationFeature,
            appointmentRepository = appointmentRepository,
            auth401Notifier = auth401Notifier,
            maintenance503Notifier = maintenance503Notifier,
            errorShower = canShowError,
            locationBookingHelper = locationBookingHelper,
            ciceroneRouter = ciceroneRouter,
            ribScope = scope,
            accountDeletionInputs = accountDeletionInputs,
            splashInputs = splashInputs,
            splashOutputs = splashOutputs,
            homeMainFlowInputs = homeMainFlowInputs
        )

        // Must run before any child RIB resolves a ParentListener from this scope. Each provider
        // lambda wraps the interactor, routing BookingFlow, AppointmentList and HomeMainFlow
        // outputs back into it.
        scope.installModules(
            module {
                bind(BookingFlow.ParentListener::class.java).toProviderInstance {
                    BookingFlowParentListener(interactor)
                }

                bind(AppointmentList.ParentListener::class.java).toProviderInstance {
                    AppointmentListParentListener(interactor)
                }

                bind(HomeMainFlow.ParentListener::class.java).toProviderInstance {
                    HomeMainFlowParentListener(interactor)
                }
            }
        )

        // Every child builder gets its own dependency adapter over the same scope and interactor;
        // WebViewerDependency takes just the interactor.
        val router = RootRouter(
            buildParams = buildParams,
            transitionHandler = customisation.transitionHandler,
            mainFlowBuilder = MainFlowBuilder(
                MainFlowDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            signInFlowBuilder = SignInFlowBuilder(
                SignInFlowDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            appointmentLookupBuilder = AppointmentLookupBuilder(
                AppointmentLookupDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            appointmentDetailsBuilder = AppointmentDetailsBuilder(
                AppointmentDetailsDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            appointmentsListBuilder = AppointmentsListBuilder(
                AppointmentsListDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            cardsBuilder = CardsBuilder(
                CardsDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            profileBuilder = ProfileBuilder(
                ProfileDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            webViewerBuilder = WebViewerBuilder(
                WebViewerDependency(
                    interactor = interactor
                )
            ),
            signupBuilder = SignupBuilder(
                SignupDependency(
                    scope = scope,
                    interactor = interactor
                )
            ),
            ciceroneRouter = ciceroneRouter,
            ribScope = scope
        )

        // The interactor and router are built in that order, so the interactor only learns its
        // router here, after both are constructed.
        interactor.router = router
        // The insets notifier feeds the view factory, which returns the (ViewGroup) -> RootView?
        // function that RootNode expects.
        val insetsNotifier: InsetsNotifier = scope.getInstance(InsetsNotifier::class.java)
        return RootNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory.invoke(insetsNotifier),
            router = router,
            interactor = interactor
        )
    }
}
