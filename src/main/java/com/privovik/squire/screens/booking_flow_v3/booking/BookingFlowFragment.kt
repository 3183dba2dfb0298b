/*
 * Hosts the booking flow in a fragment that builds the flow's Toothpick scope. newInstance keeps
 * the opening scope in a field and the args as a fragment argument. modules binds those args, one
 * shared instance per inputs type, and a provider over this fragment for each child's parent
 * listener, so child screens in the scope report up to the flow and receive its inputs.
 * onViewCreated adds the cart once, and render passes map expansion requests on as messages.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.features.permissions.Permissions
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCartBottomSheetFragment
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2BottomSheetFragment
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.BookingAboutLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import javax.inject.Inject
import javax.inject.Named
import toothpick.Scope
import toothpick.config.Module
import com.github.terrakok.cicerone.Router

/**
 * Container of the whole booking flow. Its scope holds the inputs the child screens share, and its
 * view model listens to every child screen.
 */
class BookingFlowFragment : FlowContainerFragment<BookingFlow.State, BookingFlow.Msg, BookingFlow.Deps>(R.layout.fragment_booking_flow) {

    companion object {
        fun newInstance(scope: Scope?, args: BookingFlowArgs) = BookingFlowFragment().apply {
            parentScope = scope
            flowArgs = args
        }
    }

    /**
     * Read in onViewCreated, so it must be injected before the view is created.
     */
    @Inject
    lateinit var configProvider: ConfigProvider

    @field:[Inject Named("com.privovik.squire.utils.mvu.FlowNavigation")]
    lateinit var parentRouter: Router

    override val viewModel: BookingFlowViewModel by viewModel()

    internal var flowArgs: BookingFlowArgs by FragmentArgumentDelegate()

    /**
     * The scope the flow was opened from; without one the default parent scope is used.
     */
    private var parentScope: Scope? = null

    /**
     * parentScope is not kept in the arguments, so after recreation the field is null and the
     * default name applies then too.
     */
    override fun parentScopeName(): String = parentScope?.name?.toString() ?: super.parentScopeName()

    /**
     * The cart sits over the flow's screens for the whole flow; which cart depends on the remote
     * config, as for the inputs BookingFlow forwards to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager brings back the cart already in the container, so
        // a cart is added only when none is there; without the check a second cart would sit on
        // the first.
        if (childFragmentManager.findFragmentById(R.id.bookingCart) == null) {
            // The cart type is picked from the remote config only when first added; a restored
            // cart keeps its type even if the config has changed since.
            val cart = if (FeatureConfig.cartV2.isEnabled(configProvider)) BookingCartV2BottomSheetFragment() else BookingCartBottomSheetFragment()
            // commit is asynchronous, so the cart is in the container once the transaction runs,
            // not right after this call.
            childFragmentManager.beginTransaction().add(R.id.bookingCart, cart).commit()
        }
    }

    /**
     * A map asking to expand is handed the flow's view as its new parent.
     */
    override fun render(state: BookingFlow.State) {
        // getContentIfNotHandled yields the map uid only once per Event, so later renders of the
        // same state don't dispatch again; the cast needs the fragment's root view to exist and be
        // a ViewGroup.
        state.expandMap?.getContentIfNotHandled()?.let { dispatch(BookingFlow.Msg.ExpandBookingMap(it, view as ViewGroup)) }
    }

    /**
     * Appends to the base class's modules rather than replacing them.
     */
    override fun modules(): Array<Module> = super.modules() + object : Module() {
        init {
            val fragment = this@BookingFlowFragment
            // flowArgs is read when the scope is built, so newInstance must have set it first.
            bind(BookingFlowArgs::class.java).toInstance(flowArgs)
            // The Router named after BookingOverlay is a provider that looks up the scope's
            // unnamed Router, so both names reach the same binding.
            bind(Router::class.java).withName(BookingOverlay::class.java).toProviderInstance { scope.getInstance(Router::class.java) }
            // Each inputs object is one instance bound for the whole flow scope, so the flow and
            // every child screen that injects it share the same object.
            bind(BookingFlow.ToolbarInputs::class.java).toInstance(BookingFlow.ToolbarInputs())
            bind(CurrentScreenInput::class.java).toInstance(CurrentScreenInput())
            bind(OverlayShowingInput::class.java).toInstance(OverlayShowingInput())
            bind(BookingCart.Inputs::class.java).toInstance(BookingCart.Inputs())
            bind(BookingCartV2.Inputs::class.java).toInstance(BookingCartV2.Inputs())
            bind(BookingProcessing.Inputs::class.java).toInstance(BookingProcessing.Inputs())
            bind(BookingThankYou.Inputs::class.java).toInstance(BookingThankYou.Inputs())
            bind(BookingConfirmFlow.Inputs::class.java).toInstance(BookingConfirmFlow.Inputs())
            bind(BookingMap.Inputs::class.java).toInstance(BookingMap.Inputs())
            bind(BookingChooseLocation.Inputs::class.java).toInstance(BookingChooseLocation.Inputs())
            // Listeners are bound to providers over this fragment, each with its own index from 0
            // to 12, rather than to fixed instances, so nothing is resolved while the module is
            // built.
            bind(BookingChooseLocationFlow.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 0))
            bind(BookingChooseBarberFlow.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 1))
            bind(BookingChooseService.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 2))
            bind(BookingChooseTimeFlow.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 3))
            bind(BookingConfirmFlow.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 4))
            bind(BookingAgreementPrompts.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 5))
            bind(BookingCart.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 6))
            bind(BookingCartV2.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 7))
            bind(BookingProcessing.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 8))
            bind(BookingThankYou.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 9))
            bind(BookingMap.GlobalParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 10))
            bind(BookingAboutLocation.ParentListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 11))
            bind(Permissions.PermissionsListener::class.java).toProviderInstance(FragmentValueProvider(fragment, 12))
        }
    }
}
