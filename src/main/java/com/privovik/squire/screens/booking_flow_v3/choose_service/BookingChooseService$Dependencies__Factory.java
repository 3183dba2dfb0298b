/*
 * Toothpick's factory for Dependencies (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service;

import toothpick.Factory;
import toothpick.Scope;

/**
 * None of the flag methods below returns true, so Dependencies is unscoped and a new one is built
 * on each request.
 */
public final class BookingChooseService$Dependencies__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Dependencies> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Dependencies createInstance(Scope scope) {
    // Lookups use the requesting scope and its parents. The args resolve to the instance that
    // BookingChooseServiceModule binds when the asking scope has that module installed or sits
    // below it.
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs args = (com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs.class);
    com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs toolbarInputs = (com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    com.privovik.squire.data.features.services.ServicesRepository servicesRepository = (com.privovik.squire.data.features.services.ServicesRepository) targetScope.getInstance(com.privovik.squire.data.features.services.ServicesRepository.class);
    // Argument order matches the Dependencies constructor, which has five parameters, and must
    // change along with it.
    return new com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Dependencies(parentListener, args, toolbarInputs, currentScreenInput, servicesRepository);
  }

  /**
   * The requesting scope is used as it is, so Dependencies has no fixed home scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Without provides-singleton or provides-releasable markers, Toothpick keeps no instance for
   * reuse.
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
