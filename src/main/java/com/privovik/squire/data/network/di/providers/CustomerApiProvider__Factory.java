/*
 * Builds a CustomerApiProvider for Toothpick and passes it the Retrofit instance resolved from the
 * requesting scope.
 */
package com.privovik.squire.data.network.di.providers;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerApiProvider__Factory implements Factory<CustomerApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public CustomerApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope given to createInstance is the one searched, since getTargetScope does not
    // redirect it; a failed lookup ends creation before the constructor.
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new CustomerApiProvider(
            retrofit
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No annotation flag is reported, so the provider is not cached as a singleton.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
