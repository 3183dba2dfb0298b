/*
 * Builds a PayFacPaymentsRepository for Toothpick by resolving a PayfacApi from the scope passed
 * in. getTargetScope hands back that same scope, so the lookup happens where injection was
 * requested.
 */
package com.privovik.common.data.payment;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PayFacPaymentsRepository__Factory implements Factory<PayFacPaymentsRepository> {
  @Override @SuppressWarnings("unchecked")
  public PayFacPaymentsRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new PayFacPaymentsRepository(targetScope.getInstance(com.privovik.common.data.payment.payfac.PayfacApi.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
