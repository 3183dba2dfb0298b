/*
 * Builds a RetrofitProvider for Toothpick from the OkHttpClient, Environment and Gson found in the
 * requesting scope.
 */
package com.privovik.squire.data.network.di.providers;

import com.privovik.common.data.environment.Environment;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class RetrofitProvider__Factory implements Factory<RetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public RetrofitProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The OkHttpClient is requested by its type, so whichever client the scope binds is the one
    // this provider receives.
    OkHttpClient okHttpClient = targetScope.getInstance(OkHttpClient.class);
    Environment environment = targetScope.getInstance(Environment.class);
    // Gson takes the place that Moshi holds in RetrofitFlagshipV3Provider's factory, and both
    // factories read the same Environment binding.
    Gson gson = targetScope.getInstance(Gson.class);
    return new RetrofitProvider(
            okHttpClient,
            environment,
            gson
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False flags keep Toothpick from treating the provider as a singleton.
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
