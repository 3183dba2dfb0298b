/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every annotation query below answers false, so the factory reports no scope, singleton or
 * releasable marking for Deps.
 */
public final class EditPaymentMethod$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps createInstance(Scope scope) {
    // getTargetScope returns the scope passed in, so all three lookups use the requesting scope.
    Scope targetScope = getTargetScope(scope);
    // The lookups follow the Deps constructor order: args, router, parentListener. The args
    // instance is the one EditPaymentMethodFragment.modules() binds.
    com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs args = (com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.ParentListener.class);
    // Each call builds a new Deps from the looked-up values, and the factory keeps no reference to
    // it.
    return new com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps(args, router, parentListener);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No annotation names another scope, so the scope is used as given.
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
