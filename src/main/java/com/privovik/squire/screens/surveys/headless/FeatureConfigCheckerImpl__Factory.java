/*
 * Produces a FeatureConfigCheckerImpl whose only dependency, a ConfigProvider, is looked up in the
 * scope given to createInstance.
 */
package com.privovik.squire.screens.surveys.headless;

import com.privovik.common.remoteconfig.ConfigProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class FeatureConfigCheckerImpl__Factory implements Factory<FeatureConfigCheckerImpl> {
  @Override
  public FeatureConfigCheckerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeatureConfigCheckerImpl checker = new FeatureConfigCheckerImpl(
    targetScope.getInstance(ConfigProvider.class)    );
    return checker;
  }
  /**
   * All five flags return false, so the checker is neither a singleton nor releasable. Each lookup
   * calls createInstance again and receives whichever ConfigProvider the scope resolves at that
   * time.
   */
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
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
