/*
 * Builds a CustomersRepository for Toothpick by resolving the customers API, the payment-card DAO
 * and the current-customer repository from the requesting scope, then handing them to the
 * constructor in that order.
 */
package com.privovik.squire.data.features.customers;

import com.privovik.squire.data.features.customers.api.CustomersV3Api;
import com.privovik.squire.data.features.customers.storage.PaymentCardsDao;
import com.privovik.squire.data.repositories.CurrentCustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomersRepository__Factory implements Factory<CustomersRepository> {
  @Override
  public CustomersRepository createInstance(Scope scope) {
    // The target scope is the given scope unchanged, so each dependency resolves from the scope
    // that asked for the repository.
    Scope targetScope = getTargetScope(scope);
    CustomersV3Api api = targetScope.getInstance(CustomersV3Api.class);
    PaymentCardsDao paymentCardsDao = targetScope.getInstance(PaymentCardsDao.class);
    CurrentCustomerRepository currentCustomerRepository = targetScope.getInstance(CurrentCustomerRepository.class);
    return new CustomersRepository(api, paymentCardsDao, currentCustomerRepository);
  }

  /**
   * All five annotation flags return false, so the binding is marked as neither singleton,
   * releasable nor scoped.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
