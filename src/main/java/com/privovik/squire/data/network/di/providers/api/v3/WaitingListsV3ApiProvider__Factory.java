/*
 * Creates a WaitingListsV3ApiProvider for Toothpick whenever createInstance is called, handing it
 * the Retrofit bound under the FlagshipV3 qualifier name in the requesting scope.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class WaitingListsV3ApiProvider__Factory implements Factory<WaitingListsV3ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public WaitingListsV3ApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This provider depends on nothing but this named Retrofit, so a change to that binding
    // reaches it directly.
    Retrofit param1 = (Retrofit)targetScope.getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    WaitingListsV3ApiProvider instance = new WaitingListsV3ApiProvider(param1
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

  /**
   * The scope is returned unchanged, so the lookup runs in the scope that made the request.
   */
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
