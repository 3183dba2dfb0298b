/*
 * Builds an AppointmentsApiProvider for Toothpick and hands it the Retrofit instance bound in the
 * requesting scope.
 */
package com.privovik.squire.data.network.di.providers;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentsApiProvider__Factory implements Factory<AppointmentsApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Retrofit is resolved from the scope that was passed in, since getTargetScope returns it
    // unchanged; a missing binding stops creation here.
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new AppointmentsApiProvider(
            retrofit
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all flags false, Toothpick keeps no single instance of this provider.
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
