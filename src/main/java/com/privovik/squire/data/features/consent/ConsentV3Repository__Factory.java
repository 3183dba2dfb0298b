/*
 * Toothpick factory that builds a ConsentV3Repository around the ConsentV3Api instance found in
 * the requesting scope.
 */
package com.privovik.squire.data.features.consent;

import com.privovik.squire.data.features.consent.api.ConsentV3Api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConsentV3Repository__Factory implements Factory<ConsentV3Repository> {
  @Override
  public ConsentV3Repository createInstance(Scope scope) {
    // The API comes from getTargetScope, which returns the scope unchanged, so no parent scope is
    // searched first here.
    ConsentV3Api api = getTargetScope(scope).getInstance(ConsentV3Api.class);
    return new ConsentV3Repository(api);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation queries answer false. Toothpick therefore gets no scope, singleton or
   * releasable marking for this repository.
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
