/*
 * Builds a new SharedPreferencesTokenStorage for Toothpick each time createInstance runs, passing
 * it the SharedPreferences that the requesting scope resolves. The flag methods report no scope,
 * singleton or releasable marking, and getTargetScope leaves the scope unchanged.
 */
package com.privovik.squire.data.network.di.providers;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class SharedPreferencesTokenStorage__Factory implements Factory<SharedPreferencesTokenStorage> {
  @Override
  @SuppressWarnings("unchecked")
  public SharedPreferencesTokenStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This uses the unnamed SharedPreferences binding. If the scope cannot supply one, the lookup
    // fails before the constructor runs and no storage is returned.
    SharedPreferences param1 = (SharedPreferences)targetScope.getInstance(SharedPreferences.class);
    SharedPreferencesTokenStorage instance = new SharedPreferencesTokenStorage(param1
    );
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation(){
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

  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
