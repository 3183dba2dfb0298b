/*
 * Builds WaitingListsRepository instances for Toothpick: createInstance resolves a
 * WaitingListsV3Api from the scope returned by getTargetScope and passes it to the constructor.
 */
package com.privovik.squire.data.features.appointments.waiting_lists;

import com.privovik.squire.data.features.appointments.waiting_lists.api.WaitingListsV3Api;

import toothpick.Factory;
import toothpick.Scope;

public final class WaitingListsRepository__Factory implements Factory<WaitingListsRepository> {

  @Override
  public WaitingListsRepository createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the API is resolved in the caller's own
    // scope.
    Scope targetScope = getTargetScope(scope);
    WaitingListsV3Api param1 = targetScope.getInstance(WaitingListsV3Api.class);
    return new WaitingListsRepository(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // All annotation flags here return false, so no scope, singleton or releasable marker is
    // reported.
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
