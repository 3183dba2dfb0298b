/*
 * Toothpick factory of SurveysManagerProvider, found by its name.
 */
package com.privovik.surveys.di;

import android.content.SharedPreferences;
import com.privovik.surveys.data.api.SurveysApi;
import com.privovik.surveys.manager.SurveysManager;
import com.squareup.moshi.Moshi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick builds SurveysManagerProvider through this class: createInstance looks up each of the
 * four constructor arguments in the scope, in the constructor's parameter order.
 */
public final class SurveysManagerProvider__Factory implements Factory<SurveysManagerProvider> {
  @Override
  public SurveysManagerProvider createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so lookups start there and, by Toothpick's
    // rules, go on to its parents.
    Scope targetScope = getTargetScope(scope);
    return new SurveysManagerProvider(
        targetScope.getInstance(SurveysApi.class),
        targetScope.getInstance(Moshi.class),
        targetScope.getInstance(SharedPreferences.class),
        targetScope.getInstance(SurveysManager.SurveysUserInfoProvider.class));
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * All five flags are false, so the class carries no scope, singleton or releasable annotation,
   * and each request builds a new provider.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
