/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.flow;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds BookingChooseLocationFlow.Deps from five lookups by class in the scope: the router, the
 * booking flow's toolbar inputs, the current-screen input, the child screen's Inputs and the
 * flow's parent listener.
 */
public final class BookingChooseLocationFlow$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow.Deps createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so every lookup resolves from the scope passed
    // to createInstance.
    Scope targetScope = getTargetScope(scope);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs toolbarListener = (com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenListener = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    // SendChildInput emits into this Inputs, and the child screen collects its own Inputs through
    // SubscribeToInputs. Inputs only arrive when both sides get the same instance.
    com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs chooseLocationInputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow.ParentListener.class);
    return new com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow.Deps(router, toolbarListener, currentScreenListener, chooseLocationInputs, parentListener);
  }

  /**
   * Every has*Annotation method answers false, so Deps is unscoped and Toothpick creates a new one
   * on each request.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
