/*
 * Builds a RetrofitFlagshipV3Provider for Toothpick from the scope's OkHttpClient, Environment and
 * Moshi, which are the same OkHttpClient and Environment bindings that RetrofitProvider's factory
 * reads.
 */
package com.privovik.squire.data.network.di.providers;

import com.privovik.common.data.environment.Environment;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class RetrofitFlagshipV3Provider__Factory implements Factory<RetrofitFlagshipV3Provider> {
  @Override
  @SuppressWarnings("unchecked")
  public RetrofitFlagshipV3Provider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OkHttpClient okHttpClient = targetScope.getInstance(OkHttpClient.class);
    Environment environment = targetScope.getInstance(Environment.class);
    // Moshi is the only input that sets it apart from RetrofitProvider, which takes Gson in the
    // same position.
    Moshi moshi = targetScope.getInstance(Moshi.class);
    return new RetrofitFlagshipV3Provider(
            okHttpClient,
            environment,
            moshi
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so Toothpick caches nothing here.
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
