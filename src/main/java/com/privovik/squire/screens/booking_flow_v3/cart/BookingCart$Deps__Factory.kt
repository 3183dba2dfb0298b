/*
 * Builds BookingCart.Deps for Toothpick by fetching its four constructor arguments (the cart
 * inputs flow, current screen input, overlay input and parent listener) from the requesting scope.
 * Every annotation flag returns false, so no singleton or scope binding is declared here.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput
import toothpick.Factory
import toothpick.Scope

class `BookingCart$Deps__Factory` : Factory<BookingCart.Deps> {
    override fun createInstance(scope: Scope): BookingCart.Deps {
        // The target scope is the scope passed in, so each dependency is resolved from whatever
        // scope asked for Deps, including its parents.
        val targetScope: Scope = getTargetScope(scope)
        return BookingCart.Deps(
            targetScope.getInstance(BookingCart.Inputs::class.java),
            targetScope.getInstance(CurrentScreenInput::class.java),
            targetScope.getInstance(OverlayShowingInput::class.java),
            targetScope.getInstance(BookingCart.ParentListener::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
