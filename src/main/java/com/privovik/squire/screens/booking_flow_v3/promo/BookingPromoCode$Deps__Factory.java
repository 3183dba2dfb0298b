/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.promo;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each call builds a new BookingPromoCode.Deps from four scope lookups. The flags below all answer
 * false, so no scope or singleton is declared for it.
 */
public final class BookingPromoCode$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Deps createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup starts from the caller's own
    // scope.
    Scope targetScope = getTargetScope(scope);
    // Inputs, ParentListener, AlertShower.Inputs and ErrorDelegate are each fetched by type alone.
    // The scope needs a binding for every one of them when the sheet's view model is created.
    com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.ParentListener.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    // The values are passed in the parameter order of the Deps constructor. Unlike the processing
    // screen's Deps, no Router is requested.
    return new com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Deps(inputs, parentListener, alertShowerInputs, errorDelegate);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used as it is; no annotation moves the instance to another scope.
    return scope;
  }

  /**
   * This and the remaining flags all answer false, because Deps has none of the five Toothpick
   * annotations they report on.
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
