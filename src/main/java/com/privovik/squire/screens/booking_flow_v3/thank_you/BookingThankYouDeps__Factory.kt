/*
 * Builds BookingThankYou.Deps for Toothpick. createInstance gets each of the nine constructor
 * arguments by class from the scope returned by getTargetScope. That scope is the one passed in,
 * so bindings are resolved where the request was made. The arguments are passed positionally, so
 * their order must match the Deps constructor. Every has*Annotation method returns false, so Deps
 * counts as unscoped and not a singleton: each request makes a fresh instance, though the objects
 * it receives may be shared.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import toothpick.Factory
import toothpick.Scope

class `BookingThankYou$Deps__Factory` : Factory<com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Deps> {
  override fun createInstance(scope: Scope): com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Deps {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.github.terrakok.cicerone.Router::class.java)
    val param2 = targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Inputs::class.java)
    val param3 = targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.ParentListener::class.java)
    val param4 = targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs::class.java)
    val param5 = targetScope.getInstance(com.privovik.common.external.CalendarEventCreator::class.java)
    val param6 = targetScope.getInstance(com.privovik.common.external.MapsNavigator::class.java)
    val param7 = targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs::class.java)
    val param8 = targetScope.getInstance(android.content.ClipboardManager::class.java)
    val param9 = targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput::class.java)
    // Positional order: param1 is the Router that Deps accepts but does not store, and param9 is
    // the CurrentScreenInput.
    return com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Deps(param1, param2, param3, param4, param5, param6, param7, param8, param9)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Together with the four checks below, returning false means Toothpick neither caches nor
   * releases Deps instances.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
