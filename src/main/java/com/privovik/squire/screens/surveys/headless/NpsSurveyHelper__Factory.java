/*
 * Builds an NpsSurveyHelper from a ConfigProvider and SurveysHeadless.Inputs, both fetched from
 * the scope handed in and passed to the constructor in that order.
 */
package com.privovik.squire.screens.surveys.headless;

import com.privovik.common.remoteconfig.ConfigProvider;
import com.privovik.surveys.headless.SurveysHeadless;

import toothpick.Factory;
import toothpick.Scope;

public final class NpsSurveyHelper__Factory implements Factory<NpsSurveyHelper> {
  @Override
  public NpsSurveyHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NpsSurveyHelper helper = new NpsSurveyHelper(
    targetScope.getInstance(ConfigProvider.class),
    targetScope.getInstance(SurveysHeadless.Inputs.class)    );
    return helper;
  }
  /**
   * Reporting no releasable, singleton or scope annotation leaves the helper unscoped, so
   * Toothpick creates a separate helper for every request rather than sharing one.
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
