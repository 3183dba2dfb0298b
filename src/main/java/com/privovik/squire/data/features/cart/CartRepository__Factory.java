/*
 * Toothpick factory that builds a CartRepository from the CartApi resolved in the given scope.
 */
package com.privovik.squire.data.features.cart;

import com.privovik.squire.data.features.cart.api.CartApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CartRepository__Factory implements Factory<CartRepository> {
  @Override
  public CartRepository createInstance(Scope scope) {
    // getTargetScope returns its argument, so CartApi is looked up in the same scope that asked
    // for the repository.
    CartApi api = getTargetScope(scope).getInstance(CartApi.class);
    return new CartRepository(api);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag below returns false. The factory declares no scope, singleton or releasable
   * behaviour to Toothpick.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
