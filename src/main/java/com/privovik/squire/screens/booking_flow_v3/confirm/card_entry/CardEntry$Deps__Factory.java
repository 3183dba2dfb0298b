/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each createInstance call returns a new CardEntry.Deps built from seven scope lookups, passed
 * positionally to the constructor.
 */
public final class CardEntry$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Deps createInstance(Scope scope) {
    // The scope passed in is the target scope, so lookups start where the injection was requested.
    Scope targetScope = getTargetScope(scope);
    // CardEntryArgs is the single binding CardEntryFragment's own module adds, set from the
    // fragment's arguments.
    com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs cardEntryArgs = (com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.data.features.customers.CustomersRepository customersRepository = (com.privovik.squire.data.features.customers.CustomersRepository) targetScope.getInstance(com.privovik.squire.data.features.customers.CustomersRepository.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    // CardEntry.ParentListener is bound in the confirmation flow fragment's module to a provider
    // with index 1, not to a fixed object.
    com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.ParentListener.class);
    com.privovik.squire.data.repositories.PaymentsRepository paymentsRepository = (com.privovik.squire.data.repositories.PaymentsRepository) targetScope.getInstance(com.privovik.squire.data.repositories.PaymentsRepository.class);
    // Constructor order has to match the order of the lookups above: args, router, customers,
    // alert inputs, error delegate, listener, payments.
    return new com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Deps(cardEntryArgs, router, customersRepository, alertShowerInputs, errorDelegate, parentListener, paymentsRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, no Deps is cached, and toothpick builds one for each
   * request.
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
