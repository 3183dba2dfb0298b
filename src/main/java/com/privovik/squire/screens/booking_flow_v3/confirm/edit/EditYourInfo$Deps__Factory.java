/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each createInstance call returns a new EditYourInfo.Deps built from seven scope lookups, passed
 * positionally to the constructor.
 */
public final class EditYourInfo$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.Deps createInstance(Scope scope) {
    // The target scope is the scope passed in, so each lookup starts from the scope doing the
    // injection.
    Scope targetScope = getTargetScope(scope);
    // EditYourInfoArgs is the one binding EditYourInfoFragment's own module adds.
    com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.EditYourInfoArgs args = (com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.EditYourInfoArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.EditYourInfoArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    // EditYourInfo.ParentListener is bound in the confirmation flow fragment's module to a
    // provider with index 0.
    com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.ParentListener.class);
    com.privovik.squire.data.features.customers.CustomersRepository customersRepository = (com.privovik.squire.data.features.customers.CustomersRepository) targetScope.getInstance(com.privovik.squire.data.features.customers.CustomersRepository.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    // OtpFlowResultInput is the type the confirmation flow fragment binds to a single object, and
    // BookingConfirmFlow.Deps takes it as well. Resolved from that binding, both Deps hold the
    // same object.
    com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.OtpFlowResultInput otpFlowResultInput = (com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.OtpFlowResultInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.OtpFlowResultInput.class);
    // Constructor order has to match the lookups: args, router, listener, customers, alert inputs,
    // error delegate, OTP result input.
    return new com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.Deps(args, router, parentListener, customersRepository, alertShowerInputs, errorDelegate, otpFlowResultInput);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so nothing is cached, and a fresh Deps is built for each request.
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
