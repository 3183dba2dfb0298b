/*
 * Creates an UnauthorizedRetrofitProvider for Toothpick from three dependencies resolved in the
 * requesting scope: the OkHttpClient bound under the Unauthorized qualifier name, the Environment
 * and the Moshi. A new provider is made on each createInstance call, and no caching
 * flag is set.
 */
package com.privovik.squire.data.network.di.providers;

import com.privovik.common.data.environment.Environment;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import toothpick.Factory;
import toothpick.Scope;

public final class UnauthorizedRetrofitProvider__Factory implements Factory<UnauthorizedRetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public UnauthorizedRetrofitProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only the client is looked up by the Unauthorized qualifier name; Environment and
    // Moshi come from their unnamed bindings. Changing the name here picks a different
    // client without touching the other two.
    OkHttpClient param1 = (OkHttpClient)targetScope.getInstance(OkHttpClient.class, "com.privovik.squire.data.network.di.qualifiers.Unauthorized");
    Environment param2 = (Environment)targetScope.getInstance(Environment.class);
    Moshi param3 = (Moshi)targetScope.getInstance(Moshi.class);
    UnauthorizedRetrofitProvider instance = new UnauthorizedRetrofitProvider(param1
         , param2
         , param3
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
