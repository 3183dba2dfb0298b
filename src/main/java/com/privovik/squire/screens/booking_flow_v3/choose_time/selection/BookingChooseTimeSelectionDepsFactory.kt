/*
 * Builds a fresh BookingChooseTimeSelection.Deps for Toothpick by looking up each of its nine
 * dependencies by class in the scope it is given. The flag methods all return false, so Toothpick
 * applies no scope, singleton or releasable handling to the Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import com.privovik.alerts.AlertShower
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.data.features.times.AvailabilityTimesRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

// Toothpick finds this factory by the name of the Deps class plus "__Factory".
class `BookingChooseTimeSelection$Deps__Factory` : Factory<BookingChooseTimeSelection.Deps> {

    /**
     * Returns the incoming scope unchanged, so every lookup in createInstance resolves against the
     * scope asking for the Deps.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Each dependency is fetched by its class from the same target scope, so each one must be
     * resolvable there before this runs.
     */
    override fun createInstance(scope: Scope): BookingChooseTimeSelection.Deps {
        return BookingChooseTimeSelection.Deps(
            args = getTargetScope(scope).getInstance(BookingChooseTimeSelectionArgs::class.java),
            router = getTargetScope(scope).getInstance(Router::class.java),
            errorDelegate = getTargetScope(scope).getInstance(ErrorDelegate::class.java),
            alertShowerInputs = getTargetScope(scope).getInstance(AlertShower.Inputs::class.java),
            parentListener = getTargetScope(scope).getInstance(BookingChooseTimeSelection.ParentListener::class.java),
            toolbarInputs = getTargetScope(scope).getInstance(BookingFlow.ToolbarInputs::class.java),
            availabilityTimesRepository = getTargetScope(scope).getInstance(AvailabilityTimesRepository::class.java),
            currentScreenInput = getTargetScope(scope).getInstance(CurrentScreenInput::class.java),
            configProvider = getTargetScope(scope).getInstance(ConfigProvider::class.java)
        )
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * With no singleton handling, every request for the Deps runs createInstance again and yields
     * a new object.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
