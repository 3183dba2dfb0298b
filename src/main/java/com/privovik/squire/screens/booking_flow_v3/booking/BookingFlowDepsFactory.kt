/*
 * Gives Toothpick a way to build BookingFlow.Deps. createInstance looks up each of the flow's
 * dependencies in the scope that asked for it and passes them to the Deps constructor by name.
 * getTargetScope returns that scope unchanged, so every type must be bound there or in one of its
 * parents before Deps is requested. Every annotation flag reports false, so Toothpick applies no
 * singleton, scope or releasable handling to the Deps it gets back.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.alerts.AlertShower
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.appointments.waiting_lists.WaitingListsRepository
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.features.cart.CartRepository
import com.privovik.squire.data.features.consent.ConsentV3Repository
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.features.services.ServicesRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

// Toothpick finds this factory by the name of BookingFlow.Deps plus "__Factory".
class `BookingFlow$Deps__Factory` : Factory<BookingFlow.Deps> {
    /**
     * Each named argument gets exactly one scope lookup. If Deps gains a constructor parameter
     * with no default value, it needs a matching lookup here or this call stops compiling. The
     * lookups run in argument order, so the first type that cannot be resolved stops construction.
     */
    override fun createInstance(scope: Scope): BookingFlow.Deps {
        // Lookups go through the scope chosen by getTargetScope, which is the requesting scope
        // itself.
        val targetScope = getTargetScope(scope)

        // Router is resolved twice: once with no name, and once under the BookingOverlay
        // class-name string. The two are separate bindings. The string must match the name used
        // where the overlay router is bound, character for character, or the second lookup fails.
        return BookingFlow.Deps(
            bookingFlowArgs = targetScope.getInstance(BookingFlowArgs::class.java),
            router = targetScope.getInstance(Router::class.java),
            overlayRouter = targetScope.getInstance(
                Router::class.java,
                "com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay",
            ),
            toolbarInputs = targetScope.getInstance(BookingFlow.ToolbarInputs::class.java),
            currentScreenInput = targetScope.getInstance(CurrentScreenInput::class.java),
            overlayShowingInput = targetScope.getInstance(OverlayShowingInput::class.java),
            bookingCartInputs = targetScope.getInstance(BookingCart.Inputs::class.java),
            bookingCartV2Inputs = targetScope.getInstance(BookingCartV2.Inputs::class.java),
            bookingProcessingInputs = targetScope.getInstance(BookingProcessing.Inputs::class.java),
            bookingThankYouInputs = targetScope.getInstance(BookingThankYou.Inputs::class.java),
            bookingBookingConfirmationFlowInputs = targetScope.getInstance(BookingConfirmFlow.Inputs::class.java),
            appointmentsRepository = targetScope.getInstance(AppointmentsRepository::class.java),
            barbersRepository = targetScope.getInstance(BarbersRepository::class.java),
            servicesRepository = targetScope.getInstance(ServicesRepository::class.java),
            waitingListsRepository = targetScope.getInstance(WaitingListsRepository::class.java),
            currentCustomerV3Repository = targetScope.getInstance(CurrentCustomerV3Repository::class.java),
            customersRepository = targetScope.getInstance(CustomersRepository::class.java),
            cartRepository = targetScope.getInstance(CartRepository::class.java),
            consentV3Repository = targetScope.getInstance(ConsentV3Repository::class.java),
            authFeature = targetScope.getInstance(AuthorizationFeature::class.java),
            alertShowerInputs = targetScope.getInstance(AlertShower.Inputs::class.java),
            errorDelegate = targetScope.getInstance(ErrorDelegate::class.java),
            parentListener = targetScope.getInstance(BookingFlow.ParentListener::class.java),
            bookingMapInputs = targetScope.getInstance(BookingMap.Inputs::class.java),
            chooseALocationInputs = targetScope.getInstance(BookingChooseLocation.Inputs::class.java),
            configProvider = targetScope.getInstance(ConfigProvider::class.java),
        )
    }

    /**
     * Returning the incoming scope means no annotated scope is searched for. The instance is built
     * from whatever scope requested it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * These flags tell Toothpick the class carries no singleton, releasable or scope annotation.
     * As a result, Toothpick caches nothing and a new Deps is built for each lookup.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
