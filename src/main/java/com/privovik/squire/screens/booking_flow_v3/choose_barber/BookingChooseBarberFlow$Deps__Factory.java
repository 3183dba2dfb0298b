/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseBarberFlow$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow.Deps createInstance(Scope scope) {
    // The target scope is the scope passed in, so every lookup below starts from the injecting
    // scope and goes up through its parents as Toothpick resolves.
    Scope targetScope = getTargetScope(scope);
    // The lookups follow the order of the Deps constructor parameters. The args are bound by
    // BookingChooseBarberFlowFragment. Router and the flow's ParentListener are not among that
    // fragment's own bindings, so they must come from its scope or its parents.
    com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingChooseBarberFlowArgs args = (com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingChooseBarberFlowArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingChooseBarberFlowArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Inputs selectionInputs = (com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow.ParentListener.class);
    return new com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow.Deps(args, router, selectionInputs, parentListener);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, Toothpick does not cache the result, so each injection of Deps calls
   * createInstance again and gets a new object.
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
