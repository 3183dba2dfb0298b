/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each call builds a new BookingProcessing.Deps from five lookups in the scope it is given. The
 * hooks below all answer false, so nothing here asks Toothpick to scope or keep the instance it
 * returns.
 */
public final class BookingProcessing$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Deps createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below starts from the
    // caller's own scope.
    Scope targetScope = getTargetScope(scope);
    // The Router is fetched by type alone, with no name. HomeAppointments$Deps__Factory asks for a
    // named Router instead, so the two screens can receive different Router bindings from the same
    // scope.
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.ParentListener.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    // The five values are passed in the parameter order of the Deps constructor. Each one must
    // already be bound in the scope when the view model's Deps is created.
    return new com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Deps(router, inputs, parentListener, errorDelegate, alertShowerInputs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves against the scope passed in rather than a parent or root scope, which matches
    // hasScopeAnnotation answering false.
    return scope;
  }

  /**
   * This and the four flags after it all answer false: Deps has no provides-singleton,
   * provides-releasable, scope, singleton or releasable annotation.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
