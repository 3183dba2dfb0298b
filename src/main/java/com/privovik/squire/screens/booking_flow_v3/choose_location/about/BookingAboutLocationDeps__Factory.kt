/*
 * Builds BookingAboutLocation.Deps for the Toothpick injector by fetching the args, Router and
 * ParentListener from the scope it is handed.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.privovik.squire.screens.booking_flow_v3.choose_location.about.data.BookingAboutLocationArgs
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

class `BookingAboutLocation$Deps__Factory` : Factory<BookingAboutLocation.Deps> {
  /**
   * Every annotation flag reports false, because Deps declares no scope, singleton or releasable
   * annotation.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(registry: Scope): Scope {
    return registry
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): BookingAboutLocation.Deps {
    // The target scope is the given scope itself, so all three dependencies must be bound there or
    // in its parents.
    val param1: Scope = getTargetScope(scope)
    return BookingAboutLocation.Deps(param1.getInstance(BookingAboutLocationArgs::class.java),
        param1.getInstance(Router::class.java),
        param1.getInstance(BookingAboutLocation.ParentListener::class.java))
  }
}
