/*
 * Builds the Deps holder for the barber Instagram info screen with Toothpick. It resolves the
 * screen arguments, the router and the Instagram navigator from the requesting scope and passes
 * them to the Deps constructor. Since every annotation flag returns false, a new Deps is built on
 * each request instead of being cached in a scope.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import com.privovik.common.external.InstagramNavigator
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingChooseBarberInstagramInfoArgs
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

// Toothpick finds this factory by its class name.
class `BookingChooseBarberInstagramInfo$Deps__Factory` :
    Factory<BookingChooseBarberInstagramInfo.Deps> {

  /**
   * Returns the given scope unchanged, so dependencies are looked up in the scope that asked for
   * Deps.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun createInstance(scope: Scope): BookingChooseBarberInstagramInfo.Deps {
    val parentScope = getTargetScope(scope)
    // The argument order must match the Deps constructor: args, router, then navigator, and each
    // must be resolvable from this scope.
    return BookingChooseBarberInstagramInfo.Deps(
        parentScope.getInstance(BookingChooseBarberInstagramInfoArgs::class.java),
        parentScope.getInstance(Router::class.java),
        parentScope.getInstance(InstagramNavigator::class.java)
    )
  }

  /**
   * These flags are all false, so Toothpick neither scopes nor keeps the built instance.
   */
  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
