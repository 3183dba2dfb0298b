/*
 * Toothpick factory that builds BookingConfirm.Deps by looking up each constructor argument in the
 * scope it is given. The target scope is that same scope, so every dependency, from the router and
 * repositories to the screen inputs and parent listener, must be resolvable there or in a parent
 * scope. Every annotation flag reports false, so Toothpick treats Deps as unscoped and not a
 * singleton, and each lookup builds a new Deps instead of reusing a cached one.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.alerts.AlertShower
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.android.main.ActivityResultProvider
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.cart.CartRepository
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmArgs
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

class `BookingConfirm$Deps__Factory` : Factory<BookingConfirm.Deps> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): BookingConfirm.Deps {
        val targetScope = getTargetScope(scope)
        // Arguments are resolved one by one in this order. If any type cannot be resolved, the
        // exception ends construction, and none of the later lookups run.
        return BookingConfirm.Deps(
            args = targetScope.getInstance(BookingConfirmArgs::class.java),
            router = targetScope.getInstance(Router::class.java),
            inputs = targetScope.getInstance(BookingConfirm.Inputs::class.java),
            authFeature = targetScope.getInstance(AuthorizationFeature::class.java),
            currentCustomerV3Repository = targetScope.getInstance(CurrentCustomerV3Repository::class.java),
            customersRepository = targetScope.getInstance(CustomersRepository::class.java),
            cartRepository = targetScope.getInstance(CartRepository::class.java),
            appointmentsRepository = targetScope.getInstance(AppointmentsRepository::class.java),
            errorDelegate = targetScope.getInstance(ErrorDelegate::class.java),
            alertShowerInputs = targetScope.getInstance(AlertShower.Inputs::class.java),
            googlePayService = targetScope.getInstance(GooglePayService::class.java),
            activityResult = targetScope.getInstance(ActivityResultProvider::class.java),
            currentScreenInput = targetScope.getInstance(CurrentScreenInput::class.java),
            parentListener = targetScope.getInstance(BookingConfirm.ParentListener::class.java),
            configProvider = targetScope.getInstance(ConfigProvider::class.java),
            bookingPromoCodeInputs = targetScope.getInstance(BookingPromoCode.Inputs::class.java),
        )
    }

    /**
     * All five flags are false because no releasable, singleton or scope annotation applies to
     * Deps or its provider, and that is what keeps instances uncached.
     */
    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

}
