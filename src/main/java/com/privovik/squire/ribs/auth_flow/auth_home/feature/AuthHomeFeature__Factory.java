/*
 * Toothpick factory that creates an AuthHomeFeature from the ConfigProvider found in the
 * requesting scope.
 */
package com.privovik.squire.ribs.auth_flow.auth_home.feature;

import com.privovik.common.remoteconfig.ConfigProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthHomeFeature__Factory implements Factory<AuthHomeFeature> {
  @SuppressWarnings("unchecked")
  @Override
  public AuthHomeFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigProvider remoteConfig = targetScope.getInstance(ConfigProvider.class);
    return new AuthHomeFeature(
      remoteConfig
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * All five flags are false, so the factory requests no scoping, singleton caching or release
   * handling.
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
