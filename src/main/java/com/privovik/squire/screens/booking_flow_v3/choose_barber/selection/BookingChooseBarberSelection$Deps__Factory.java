/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseBarberSelection$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Deps createInstance(Scope scope) {
    // Resolves from the injecting scope, which must sit under both the selection fragment's scope
    // (args) and the flow fragment's scope (parent listener and Inputs).
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingChooseBarberSelectionArgs args = (com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingChooseBarberSelectionArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingChooseBarberSelectionArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    // A named lookup whose name is the qualified name of the BookingOverlay annotation, so it gets
    // the router bound with that qualifier rather than the plain Router from the line above. The
    // two can be different routers.
    com.github.terrakok.cicerone.Router overlayRouter = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay");
    com.privovik.squire.data.features.barbers.BarbersRepository barbersRepository = (com.privovik.squire.data.features.barbers.BarbersRepository) targetScope.getInstance(com.privovik.squire.data.features.barbers.BarbersRepository.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    // Both come from BookingChooseBarberFlowFragment's module. The Inputs must be the same
    // instance the flow emits into, or unlock inputs never arrive here.
    com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Inputs.class);
    // Neither is bound by the choose-barber fragments, so these come from a scope above them.
    com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs toolbarInputs = (com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    // The arguments are passed in the constructor's declared order. Reordering the lookups is
    // harmless, but reordering these arguments changes which object fills which parameter.
    return new com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection.Deps(args, router, overlayRouter, barbersRepository, errorDelegate, alertShowerInputs, parentListener, inputs, toolbarInputs, currentScreenInput);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * As in the flow's factory, none of these flags is set, so no Deps instance is kept in a scope.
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
