/*
 * Builds a LaunchDarklyIdentifiableService for the Toothpick injector, pulling its four
 * constructor arguments from the scope it is asked in. Every annotation query answers false, so
 * the injector neither caches nor scopes the result, and each request runs createInstance again.
 */
package com.privovik.squire.data.features.launchdarkly;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;
import com.launchdarkly.sdk.android.LDClient;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class LaunchDarklyIdentifiableService__Factory implements Factory<LaunchDarklyIdentifiableService> {

  @Override public LaunchDarklyIdentifiableService createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so every dependency below is looked up where the
    // request was made.
    Scope targetScope = getTargetScope(scope);
    LDClient ldClient = targetScope.getInstance(LDClient.class);
    CurrentCustomerV3Repository customerRepository = targetScope.getInstance(CurrentCustomerV3Repository.class);
    BrandInfoProvider brandInfoProvider = targetScope.getInstance(BrandInfoProvider.class);
    CoroutineScope coroutineDependency = targetScope.getInstance(CoroutineScope.class);
    // The argument order must match the service constructor, and all four values come from that
    // one scope.
    LaunchDarklyIdentifiableService service = new LaunchDarklyIdentifiableService(ldClient, customerRepository, brandInfoProvider, coroutineDependency);
    return service;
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
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
