/*
 * Builds an UnauthorizedOkHttpClientProvider for Toothpick from six dependencies resolved in the
 * requesting scope: the Android Context, four interceptors and an OkHttpClientTimeouts value. All
 * lookups finish before the constructor runs, so a missing binding stops creation with nothing
 * half built. The flag methods report no scope, singleton or releasable marking, and
 * getTargetScope returns the given scope.
 */
package com.privovik.squire.data.network.di.providers;

import android.content.Context;

import com.privovik.common.network.interceptors.CheckSumInterceptor;
import com.privovik.common.network.interceptors.DebugApiDelayInterceptor;
import com.privovik.common.network.interceptors.ErrorToastInterceptor;
import com.privovik.common.network.interceptors.MaintenanceInterceptor;

import toothpick.Factory;
import toothpick.Scope;

public final class UnauthorizedOkHttpClientProvider__Factory implements Factory<UnauthorizedOkHttpClientProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public UnauthorizedOkHttpClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = (Context)targetScope.getInstance(Context.class);
    CheckSumInterceptor param2 = (CheckSumInterceptor)targetScope.getInstance(CheckSumInterceptor.class);
    DebugApiDelayInterceptor param3 = (DebugApiDelayInterceptor)targetScope.getInstance(DebugApiDelayInterceptor.class);
    ErrorToastInterceptor param4 = (ErrorToastInterceptor)targetScope.getInstance(ErrorToastInterceptor.class);
    MaintenanceInterceptor param5 = (MaintenanceInterceptor)targetScope.getInstance(MaintenanceInterceptor.class);
    // OkHttpClientTimeouts comes from this same package, so it needs no import. Like the other
    // five dependencies, it is looked up by type alone, with no qualifier name.
    OkHttpClientTimeouts param6 = (OkHttpClientTimeouts)targetScope.getInstance(OkHttpClientTimeouts.class);
    // Arguments are passed in the constructor's parameter order, so adding or reordering a
    // dependency means changing both the lookups and this call.
    UnauthorizedOkHttpClientProvider instance = new UnauthorizedOkHttpClientProvider(param1
         , param2
         , param3
         , param4
         , param5
         , param6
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
