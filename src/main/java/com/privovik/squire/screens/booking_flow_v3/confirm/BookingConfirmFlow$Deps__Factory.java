/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each createInstance call returns a new BookingConfirmFlow.Deps, built from five values looked up
 * in the scope.
 */
public final class BookingConfirmFlow$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Deps createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so each dependency is resolved from the scope
    // doing the injection.
    Scope targetScope = getTargetScope(scope);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Inputs.class);
    // In the confirmation flow fragment's scope, this lookup gives the one BookingConfirm.Inputs
    // object that fragment's module binds with toInstance. The same holds for OtpFlowResultInput,
    // so the flow's Deps share both objects with anything else injected from that binding.
    com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Inputs bookingConfirmationMainInputs = (com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.OtpFlowResultInput otpFlowResultInput = (com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.OtpFlowResultInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.OtpFlowResultInput.class);
    // Values are passed to the constructor by position in the order they were fetched, so any
    // change to the Deps constructor's parameter order has to be matched here.
    return new com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Deps(router, inputs, bookingConfirmationMainInputs, parentListener, otpFlowResultInput);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags are false, so toothpick neither keeps a Deps as a singleton nor ties
   * it to a scope, and builds one on each request.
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
