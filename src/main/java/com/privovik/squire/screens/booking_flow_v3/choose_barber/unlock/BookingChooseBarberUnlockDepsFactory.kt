/*
 * Lets Toothpick build Deps by reading each of its six dependencies from the given scope, in the
 * order of the Deps constructor. It declares no scope, singleton or releasable annotation, so Deps
 * is treated as unscoped.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Deps
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.ParentListener
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingChooseBarberUnlockArgs
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

class BookingChooseBarberUnlockDepsFactory : Factory<Deps> {

    override fun createInstance(scope: Scope): Deps {
        // Lookups for Router, BookingChooseBarberUnlockArgs, BarberRepository, ErrorDelegate,
        // AlertShower.Inputs and ParentListener must be bound in this scope or its parents.
        val targetScope = getTargetScope(scope)
        return Deps(
                targetScope.getInstance(Router::class.java),
                targetScope.getInstance(BookingChooseBarberUnlockArgs::class.java),
                targetScope.getInstance(BarberRepository::class.java),
                targetScope.getInstance(ErrorDelegate::class.java),
                targetScope.getInstance(AlertShower.Inputs::class.java),
                targetScope.getInstance(ParentListener::class.java)
        )
    }

    /**
     * Resolves in the scope it was asked from, not a parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false, no releasable or singleton handling applies to this binding.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
