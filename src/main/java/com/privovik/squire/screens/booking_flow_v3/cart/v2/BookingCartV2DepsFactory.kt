/*
 * Builds BookingCartV2.Deps for the Toothpick dependency-injection library by resolving its four
 * collaborators from the given scope. Every annotation flag returns false, so nothing marks the
 * result as singleton or scoped, and each createInstance call constructs a new Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput
import toothpick.Factory
import toothpick.Scope

internal class `BookingCartV2$Deps__Factory` : Factory<BookingCartV2.Deps> {

    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    /**
     * Returns the passed scope unchanged, so every lookup below runs in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): BookingCartV2.Deps {
        return getTargetScope(scope)
                .run {
                    // The arguments are resolved in the Deps constructor's parameter order, so
                    // reordering them changes which value fills which parameter.
                    BookingCartV2.Deps(
                        getInstance(BookingCartV2.Inputs::class.java),
                        getInstance(CurrentScreenInput::class.java),
                        getInstance(OverlayShowingInput::class.java),
                        getInstance(BookingCartV2.ParentListener::class.java)
                    )
                }
    }
}
