/*
 * Creates an AddNewCardFeature for Toothpick from a named boolean flag and two repositories taken
 * from the scope passed in. Every annotation flag is false, so a new feature is built on each
 * request.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.feature;

import com.privovik.common.toothpick.InjectableBoolean;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.data.repositories.PaymentsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AddNewCardFeature__Factory implements Factory<AddNewCardFeature> {
  @Override
  public AddNewCardFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This lookup is by name, so the string must equal the name used when binding the
    // InjectableBoolean.
    InjectableBoolean presentation = targetScope.getInstance(InjectableBoolean.class, "com.privovik.squire.ribs.booking_flow.add_new_card.feature.RibAddNewCardParam");
    CustomerRepository presentation1 = targetScope.getInstance(CustomerRepository.class);
    PaymentsRepository presentation2 = targetScope.getInstance(PaymentsRepository.class);
    // Constructor arguments are positional, so their order here must follow AddNewCardFeature's
    // parameter list.
    AddNewCardFeature addNewCardFeature = new AddNewCardFeature(presentation, presentation1, presentation2);
    return addNewCardFeature;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
