/*
 * Supplies a SurveysUserInfoProviderImpl built around the AuthorizationFeature that the requesting
 * scope resolves.
 */
package com.privovik.squire.screens.surveys.headless;

import com.privovik.squire.data.auth.AuthorizationFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class SurveysUserInfoProviderImpl__Factory implements Factory<SurveysUserInfoProviderImpl> {
  @Override
  public SurveysUserInfoProviderImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SurveysUserInfoProviderImpl provider = new SurveysUserInfoProviderImpl(
    targetScope.getInstance(AuthorizationFeature.class)    );
    return provider;
  }
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  /**
   * The scope is passed through unchanged, and with every annotation flag false the provider is
   * rebuilt on each lookup. Two callers therefore each hold their own instance, each built with
   * whatever AuthorizationFeature the scope returns to them.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
