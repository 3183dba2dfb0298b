/*
 * Toothpick's factory for SharedPrefSurveysCache (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.surveys.manager.cache;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick builds SharedPrefSurveysCache through this class from the scope's Moshi and
 * SharedPreferences, in constructor order.
 */
public final class SharedPrefSurveysCache__Factory implements Factory<com.privovik.surveys.manager.cache.SharedPrefSurveysCache> {
  @Override
  public com.privovik.surveys.manager.cache.SharedPrefSurveysCache createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) targetScope.getInstance(com.squareup.moshi.Moshi.class);
    // The cache writes to whichever SharedPreferences the scope returns. SurveysManagerProvider
    // builds its own cache from the same two types, so both use one store only when the scope
    // returns the same preferences each time.
    android.content.SharedPreferences sharedPreferences = (android.content.SharedPreferences) targetScope.getInstance(android.content.SharedPreferences.class);
    return new com.privovik.surveys.manager.cache.SharedPrefSurveysCache(moshi, sharedPreferences);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * No scope or singleton annotation is present, so each request builds a new cache object.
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
}
