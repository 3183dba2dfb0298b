/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds BookingChooseBarberUnlock.Deps by looking up each of its six constructor arguments in the
 * scope by class: the router, the unlock args, the barber repository, the error delegate, the
 * alert shower inputs and the parent listener.
 */
public final class BookingChooseBarberUnlock$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Deps createInstance(Scope scope) {
    // getTargetScope returns the scope passed in, so every lookup below resolves from the scope
    // Toothpick hands to createInstance.
    Scope targetScope = getTargetScope(scope);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    // The args are the instance that the unlock fragment's modules() binds, which is the one
    // stored by newInstance.
    com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingChooseBarberUnlockArgs args = (com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingChooseBarberUnlockArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingChooseBarberUnlockArgs.class);
    com.privovik.squire.data.repositories.BarberRepository barberRepository = (com.privovik.squire.data.repositories.BarberRepository) targetScope.getInstance(com.privovik.squire.data.repositories.BarberRepository.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.ParentListener.class);
    return new com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock.Deps(router, args, barberRepository, errorDelegate, alertShowerInputs, parentListener);
  }

  /**
   * Every has*Annotation method answers false, so Toothpick treats Deps as unscoped and builds a
   * new instance on each request instead of keeping one in the scope.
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
