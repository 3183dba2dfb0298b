/*
 * Builds a UsersApiProvider for Toothpick from the Retrofit registered under the FlagshipV3
 * qualifier name, creating a new provider every time createInstance runs.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class UsersApiProvider__Factory implements Factory<UsersApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public UsersApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier is matched by its full class name as a string, so this lookup and the binding
    // that supplies it must use exactly the same name.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    UsersApiProvider instance = new UsersApiProvider(param1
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
