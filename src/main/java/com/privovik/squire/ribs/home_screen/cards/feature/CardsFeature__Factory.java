/*
 * Creates a CardsFeature for Toothpick from two customer repositories looked up in the scope
 * passed to createInstance. getTargetScope returns the incoming scope and all annotation checks
 * answer false, so no singleton or releasable handling is declared and every call constructs a new
 * feature.
 */
package com.privovik.squire.ribs.home_screen.cards.feature;

import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;
import com.privovik.squire.data.features.customers.CustomersRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CardsFeature__Factory implements Factory<CardsFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public CardsFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return
        new CardsFeature(
            (CustomersRepository) targetScope.getInstance(com.privovik.squire.data.features.customers.CustomersRepository.class)
            , (CurrentCustomerV3Repository) targetScope.getInstance(com.privovik.squire.data.features.customers.CurrentCustomerV3Repository.class)
        );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
